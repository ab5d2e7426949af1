/*
 * Exercises AudioRecordThread and AudioPlayer under Robolectric. A fake AudioRecord source fills
 * every read with a repeating six-sample tone, and the recorder's callback keeps a copy of each
 * buffer it delivers. The player is then started and given the same tone. The shadowed short
 * writes gather in `played`, which `contains` searches for the tone and for a four-sample block
 * built from the amplitude. The recorder's calls run in order: start, waitStarted, poll for a
 * buffer, then waitStopped.
 */
package com.mividex.driver.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioTrack;

import com.pridezo.worker.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(AppTestRunner.class)
@Config(shadows = AudioTest.ShortWrites.class)
public class AudioTest {
    /**
     * Static so that the shadow and the test share one list. It is synchronized because the shadow
     * may add from a thread other than the test's while `contains` reads it.
     */
    private static final List<short[]> played = Collections.synchronizedList(new ArrayList<>());

    /** Robolectric leaves AudioTrack's short writes unshadowed (they return 0): keep them. */
    @Implements(AudioTrack.class)
    public static class ShortWrites extends ShadowAudioTrack {
        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            // Copies just the written slice, because the caller may reuse its array: offset 2 and
            // size 3 keep elements 2 to 4. Returning size reports every sample as written.
            played.add(Arrays.copyOfRange(data, offset, offset + size));
            return size;
        }
    }

    @Test
    public void recordsAndPlays() throws Exception {
        short[] tone = {1, 2, 3, 4, 5, 6};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // The modulo repeats the tone for any buffer size: size 8 gives
                    // 1,2,3,4,5,6,1,2, so every read begins with the whole tone.
                    buffer[offset + i] = tone[i % tone.length];
                }
                return size;
            }
        });
        List<short[]> recorded = Collections.synchronizedList(new ArrayList<>());
        AudioRecordThread recorder = new AudioRecordThread(44100);
        // Keeps only the first length samples, since data may be refilled by the next read.
        recorder.setCallback((data, length) -> recorded.add(Arrays.copyOf(data, length)));
        recorder.start();
        recorder.waitStarted();
        // Polls for at most 200 × 10 ms, about 2 s, and stops early once the first buffer has
        // arrived.
        for (int i = 0; i < 200 && recorded.isEmpty(); i++) {
            Thread.sleep(10);
        }
        recorder.waitStopped();
        assertArrayEquals(tone, Arrays.copyOf(recorded.get(0), tone.length));

        AudioPlayer.amplitude = 1000;
        assertTrue(AudioPlayer.start(0x02, 44100, AudioFormat.CHANNEL_OUT_MONO));
        AudioPlayer.submit(tone, tone.length);
        // The expected block is +amplitude twice, then -amplitude twice, for the amplitude of 1000
        // set above.
        short[] power = {1000, 1000, -1000, -1000};
        // The tone and the power block may be written in either order; this waits about 2 s for
        // both.
        for (int i = 0; i < 200 && !(contains(tone) && contains(power)); i++) {
            Thread.sleep(10);
        }
        AudioPlayer.stop2();
        assertTrue(contains(tone));
        assertTrue(contains(power));
    }

    /**
     * True if some written block begins with `start`. Blocks shorter than `start` are skipped
     * because copyOf pads them with zeros: without the check, block {1,2} would match start
     * {1,2,0}.
     */
    private static boolean contains(short[] start) {
        // Iterating a synchronized list needs its lock held, or a concurrent add could break the
        // loop.
        synchronized (played) {
            for (short[] block : played) {
                if (block.length >= start.length && Arrays.equals(start, Arrays.copyOf(block, start.length))) {
                    return true;
                }
            }
        }
        return false;
    }
}
