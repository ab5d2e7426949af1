package com.pridezo.widgets.wheel;

import android.content.Context;

/**
 * The screen's size in pixels, for sizing the wheel popups.
 */
public class WheelScreenUtils {

    public static int getScreenWidth(Context context) {
        // Read on each call from the context's resources, so the result follows its current
        // configuration.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
