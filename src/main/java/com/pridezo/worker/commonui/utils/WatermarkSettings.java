package com.pridezo.worker.commonui.utils;

import android.content.Context;

/**
 * The application context of the common library's views, set when the application starts.
 */
public class WatermarkSettings {
    /**
     * Null until the application sets it; code reading it earlier gets null.
     */
    public static Context mContext;
}
