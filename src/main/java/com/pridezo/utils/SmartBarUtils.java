package com.pridezo.utils;

import android.os.Build;
import android.view.View;

/**
 * Hides the SmartBar (the navigation bar of devices that have one) of a window.
 */
public class SmartBarUtils {

    public static void hide(View decorView) {
        if (hasSmartBar()) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    private static boolean hasSmartBar() {
        try {
            // hasSmartBar exists only on some builds of Build. Reflection keeps other devices from
            // failing to link.
            return (Boolean) Build.class.getMethod("hasSmartBar").invoke(null);
        } catch (Exception e) {
            // A missing method or any other error counts as no SmartBar.
            return false;
        }
    }
}
