package com.mividex.driver;

import com.mividex.driver.audio.AudioStatus;

/**
 * The audio path's switch. No native library exists; the only call turns the audio path off
 * when recording fails.
 */
public final class Native {
    public static void AudioSetAvailable(int available) {
        // Any nonzero value turns the audio path on, and 0 turns it off.
        AudioStatus.setActive(available != 0);
    }
}
