package com.pridezo.base.html;

import android.content.Context;

/**
 * The object the web pages reach as window.OPWorker; the app offers them no calls yet.
 */
public class JsInteractor {

    private final Context context;

    public JsInteractor(Context context) {
        this.context = context;
    }
}
