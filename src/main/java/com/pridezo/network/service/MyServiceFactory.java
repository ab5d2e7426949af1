/*
 * Builds Retrofit service proxies over one shared OkHttp client whose interceptor stamps every
 * request with auth, scope, location and assignment headers. Services are cached per instance,
 * keyed by an MD5 of the base URL plus the interface name. A cache hit also requires the timeout
 * to match the one used last, and any other timeout rebuilds the client and replaces the cached
 * entry. Because getInstance returns a fresh object, the cache and client last only as long as the
 * caller keeps that instance.
 */
package com.pridezo.network.service;

import android.text.TextUtils;

import com.pridezo.BaseApplication;
import com.pridezo.bean.UserBean;

import com.pridezo.utils.MD5;
import com.pridezo.utils.SpUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MyServiceFactory {
    /**
     * Starts at zero even though the constructor builds a 15000 ms client, so the first create
     * call always builds a new service.
     */
    private long lastTimeOut = 0;
    private OkHttpClient mClient;
    private Map<String, Object> mServices = new ConcurrentHashMap<>(1);

    public MyServiceFactory() {
        createClient(15000L);
    }

    public static MyServiceFactory getInstance() {
        return new MyServiceFactory();
    }

    public <T> T create(String url, long timeout, Class<T> clazz) {
        return create(url,timeout,clazz, StringConverterFactory.create());
    }

    public <T> T create(String url, long timeout, Class<T> clazz, Converter.Factory converterFactory) {
        String md5 = MD5.getMd5(url + clazz.getName());
        // For example, calling create(u, 15000, A) twice returns the cached proxy the second time,
        // while a following create(u, 30000, A) rebuilds mClient and overwrites A's entry; proxies
        // built earlier keep the client they were built with.
        if (lastTimeOut == timeout && mServices.containsKey(md5)) return (T) mServices.get(md5);
        setTimeout(timeout);
        lastTimeOut = timeout;
        T t = new Retrofit.Builder()
                .client(mClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build()
                .create(clazz);
        mServices.put(md5, t);
        return t;

    }

    private void setTimeout(long timeout) {
        createClient(timeout);
    }

    private void createClient(long timeout) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout,TimeUnit.MILLISECONDS)
                .writeTimeout(timeout,TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false);

        // Adds auth, scope, location and assign-mode headers to every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.header("Authorization", "Bearer " + BaseApplication.getInstance().getToken());
                builder.header("X-Request-Scope", "worker");
                builder.header("Connection", "close");
                builder.header("coordinateType", "1");
                builder.header("currentLat", BaseApplication.latitude);
                builder.header("currentLng", BaseApplication.longitude);
                String assignMode = (String) SpUtil.getSpValue("assignMode");
                if(!TextUtils.isEmpty(assignMode)){
                    builder.header("X-Sc-Assign-Mode", assignMode);
                }
                UserBean userBean = UserBean.getUserBean();
                if (userBean != null && userBean.addHeaders != null) {
                    for (Map.Entry<String, String> entry : userBean.addHeaders.entrySet()) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
                return chain.proceed(builder.build());
            }
        });
        mClient = builder.build();
    }

    public OkHttpClient getClient() {
        if (mClient == null) {
            createClient(15000L);
        }
        return mClient;
    }
}
