package com.mividex.driver.audio;

/** Whether the audio path is usable; AudioPlayer sends its power tone only while it is. */
public final class AudioStatus {
    /**
     * volatile so a change made on one thread is seen on the others. The path starts out usable.
     */
    private static volatile boolean active = true;

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
