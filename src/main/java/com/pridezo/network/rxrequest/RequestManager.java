package com.pridezo.network.rxrequest;

import android.text.TextUtils;

import com.pridezo.network.service.MyServiceFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;

/**
 * Runs the models' Retrofit calls: on an io thread, with the callbacks on the main thread, and
 * keeps each tag's calls in flight so that remove(tag) can drop them when a screen closes.
 */
public class RequestManager {

    /** System property that, when set, replaces the host of every base URL the models pass. */
    public static final String API_URL = "worker.api.url";
    /** How many times postRetry runs a call again after a transport failure. */
    private static final int RETRY_TIMES = 3;

    private static RequestManager instance;

    private final MyServiceFactory serviceFactory = new MyServiceFactory();
    /**
     * Concurrent, because calls are added and removed from different places. A null tag shares the
     * group of the empty tag.
     */
    private final Map<String, CompositeDisposable> calls = new ConcurrentHashMap<>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public synchronized <T> T getRequestService(String baseUrl, long timeoutMs, Class<T> api) {
        // Only the scheme, host and port are replaced, and the base URL's path stays. An invalid
        // property value or base URL makes HttpUrl.get throw IllegalArgumentException.
        String apiUrl = System.getProperty(API_URL);
        if (!TextUtils.isEmpty(apiUrl)) {
            HttpUrl host = HttpUrl.get(apiUrl);
            baseUrl = HttpUrl.get(baseUrl).newBuilder()
                    .scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
        }
        return serviceFactory.create(baseUrl, timeoutMs, api);
    }

    public void post(Observable<String> call, String tag, String path, RequestParams params, RequestListener listener) {
        subscribe(call, tag, path, listener);
    }

    /** Like post, but a failed call runs again: Retrofit's observables are cold. */
    public void postRetry(Observable<String> call, String tag, String path, RequestParams params, RequestListener listener) {
        // retry(3) resubscribes after any error, so one call can reach the server four times. Only
        // the last error reaches the listener.
        subscribe(call.retry(RETRY_TIMES), tag, path, listener);
    }

    /** Disposes the tag's calls in flight: their answers reach no listener. */
    public void remove(String tag) {
        CompositeDisposable tagCalls = calls.remove(tag == null ? "" : tag);
        if (tagCalls != null) {
            // A disposed group also disposes anything added to it later. The next subscribe for
            // this tag makes a new group, because this one is no longer in the map.
            tagCalls.dispose();
        }
    }

    private void subscribe(Observable<String> call, String tag, String path, RequestListener listener) {
        // The group must exist before subscribing, because MySubscriber adds itself to it in
        // onSubscribe.
        CompositeDisposable tagCalls = calls.computeIfAbsent(tag == null ? "" : tag, key -> new CompositeDisposable());
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(path, listener, tagCalls));
    }
}
