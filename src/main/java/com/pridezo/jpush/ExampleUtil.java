package com.pridezo.jpush;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of push aliases and tags.
 */
public class ExampleUtil {

    /** Letters, digits, Chinese characters and _!@#$&*+=.| make a valid alias or tag. */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isValidTagAndAlias(String s) {
        // Null and empty strings fail before the pattern runs, because a matcher cannot take null.
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }
}
