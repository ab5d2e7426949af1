/*
 * Keeps at most one loading dialog in a static field: opening always closes the previous one
 * first, and closing dismisses it and clears the field.
 */
package com.pridezo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.pridezo.R;

/**
 * The app's one progress dialog, opened and closed from anywhere.
 */
public class CustomProgress {

    private static Dialog dialog;

    public static void openprogress(Context context) {
        closeprogress();
        // A finishing activity can no longer show a window, so nothing is opened and the field
        // stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context, R.style.MyLoadDialog);
        dialog.setContentView(R.layout.loading);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void closeprogress() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
        }
        dialog = null;
    }
}
