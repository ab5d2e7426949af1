package com.pridezo.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks of phone numbers and passwords.
 */
public class CheckUtil {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits, for 11 in all: "13800000000" passes
     * and "12800000000" fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The lookaheads need a digit and a letter somewhere, and the class allows only ASCII letters
     * and digits: "abc123" passes, "abcdef" fails.
     */
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,12}$");

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** Checks a phone number and tells the user what is wrong with it. */
    public static boolean checkPhoneNum(String mobile) {
        // The empty check comes first, so a blank field gets its own message and not the malformed
        // one.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.getInstance().showToast("请输入手机号");
            return false;
        }
        if (!isMobileNO(mobile)) {
            ToastUtils.getInstance().showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /** 6 to 12 characters, letters and digits, with at least one of each. */
    public static boolean isLetterDigit(String str) {
        return str != null && LETTER_DIGIT.matcher(str).matches();
    }
}
