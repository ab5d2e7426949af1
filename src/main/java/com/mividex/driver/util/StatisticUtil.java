package com.mividex.driver.util;

/** Counts the APDU bytes sent to and received from the reader. */
public final class StatisticUtil {
    private static long sendLen = 0;
    private static long recvLen = 0;

    /**
     * synchronized because += on a long is not atomic across threads.
     */
    public static synchronized void addSendLen(int len) {
        sendLen += len;
    }

    public static synchronized void addRecvLen(int len) {
        recvLen += len;
    }
}
