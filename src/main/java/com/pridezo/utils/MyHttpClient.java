/*
 * Lazily creates one shared AsyncHttpClient with a 30-second timeout; sendGet issues asynchronous
 * GETs through it for the given context, and the handler receives the result.
 */
package com.pridezo.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The one loopj client of the app, which downloads the update APK.
 */
public class MyHttpClient {

    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getHttpClient() {
        if (client == null) {
            client = new AsyncHttpClient();
            client.setTimeout(30 * 1000);
        }
        return client;
    }

    public static void sendGet(Context context, String url, AsyncHttpResponseHandler handler) {
        getHttpClient().get(context, url, handler);
    }
}
