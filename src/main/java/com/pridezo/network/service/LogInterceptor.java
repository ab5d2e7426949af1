/*
 * Logs each HTTP request and response passing through an OkHttp client. Before the call proceeds,
 * it logs the URL plus any form fields as one query-style string. After the call, it logs the
 * response body as JSON and hands back a response whose body can still be read downstream.
 */
package com.pridezo.network.service;

import com.pridezo.utils.TLog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response response = chain.proceed(request);
        return logResponse(response);
    }

    private void logRequest(Request request) {
        StringBuilder stringBuilder = new StringBuilder();
        // Picks the joiner for the appended form fields: '&' when the URL already contains '=',
        // otherwise '?'.
        if (request.url().toString().contains("=")){
            stringBuilder.append(request.url().toString());
            stringBuilder.append("&");
        }else {
            stringBuilder.append(request.url().toString());
            stringBuilder.append("?");
        }
        RequestBody body = request.body();
        if (body != null) {
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                for (int i = 0; i < formBody.size(); i++) {
                    stringBuilder.append(formBody.name(i));
                    stringBuilder.append("=");
                    stringBuilder.append(formBody.value(i));
                    stringBuilder.append("&");
                }
            }

        }
        TLog.d(stringBuilder.substring(0,stringBuilder.length()-1));
    }

    private Response logResponse(Response response) {
        //log string
        try {
            Response pre = response.newBuilder().build();
            ResponseBody pb = pre.body();
            String info = null;
            if (pre != null) {
                // string() consumes the body, so a new body with the same content type is built
                // from the text for whoever reads the response next.
                info = pre.body().string();
                TLog.json(info);
                ResponseBody responseBody = ResponseBody.create(pb.contentType(), info);
                return response.newBuilder().body(responseBody).build();
            }
        } catch (Exception e) {
            TLog.e("info" + e.toString());
        }
        return response;
    }
}
