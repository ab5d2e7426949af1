package com.pridezo.network.rxrequest;

/**
 * Callbacks of one request made through RequestManager, delivered on the main thread; url is the
 * path the caller passed, so one listener can serve several requests.
 */
public interface RequestListener {

    /** data is the envelope's data as text ("" when it is null); msg the server's message. */
    void requestSuccess(String url, String data, String msg);

    /** code is the server's business code, or HttpConstants.ResultType's for a local failure. */
    void requestFail(String url, String data, int code, String msg);

    /** Follows every outcome, after requestSuccess or requestFail. */
    void onCompleted(String url);
}
