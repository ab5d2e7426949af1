/*
 * Milliseconds from System.nanoTime; good for intervals, not for wall-clock time.
 */
package com.mividex.driver.util;

public final class TimeUtil {
    /** Monotonic milliseconds. */
    public static long GetTickCount() {
        return System.nanoTime() / 1000000L;
    }
}
