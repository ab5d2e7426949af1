package com.pridezo.utils;

/**
 * Guards against double taps: true when the last accepted call is long enough ago.
 */
public class NoMoreCallBackUtill {

    private static final long MIN_INTERVAL = 1000;
    /**
     * Shared by all callers: a tap on one button blocks any other for 1000 ms.
     */
    private static long lastTime;

    public static synchronized boolean noMoreCallBack() {
        long now = System.currentTimeMillis();
        if (now - lastTime < MIN_INTERVAL) {
            return false;
        }
        // Only accepted calls move the window, so rejected taps do not extend it.
        lastTime = now;
        return true;
    }
}
