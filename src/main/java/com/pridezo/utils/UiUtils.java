package com.pridezo.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

/**
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity: these let such a
 * screen drop its orientation instead of crashing.
 */
public class UiUtils {

    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        // Either attribute is enough. An absent one counts as false.
        boolean result = ta.getBoolean(0, false) || ta.getBoolean(1, false);
        ta.recycle();
        return result;
    }

    /** Unsets the requested orientation of the activity's info. */
    public static boolean fixOrientation(Activity activity) {
        try {
            // mActivityInfo is a hidden field. Any reflection failure returns false and changes
            // nothing.
            java.lang.reflect.Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            // UNSPECIFIED is the value the 8.0 check does not refuse.
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
