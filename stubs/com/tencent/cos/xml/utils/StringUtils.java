package com.tencent.cos.xml.utils;

/**
 * Stand-in for the Tencent COS SDK's string helper (com.tencent.cos.xml), whose SDK isn't served.
 */
public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
