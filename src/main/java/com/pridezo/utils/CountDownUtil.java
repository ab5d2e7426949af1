/*
 * Runs one shared per-second countdown on the main looper. startCountDown reports the start value,
 * then the tick runnable lowers it every second, reporting each positive value and calling
 * onTimeIsOver at zero. All callbacks go to the single listener field, so calling the setter
 * replaces any earlier listener.
 */
package com.pridezo.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A seconds countdown on the main thread (the wait before a new SMS code may be asked for).
 */
public class CountDownUtil {

    public interface TimeChangeListener {
        void onTimeChange(int currentTime);

        void onTimeIsOver();
    }

    private static CountDownUtil instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeChangeListener mTimeChangeListener;
    private int currentTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: startCountDown(3) reports 3, the next ticks report 2 and 1, and the tick
            // that reaches 0 calls onTimeIsOver and posts no further tick.
            currentTime--;
            if (currentTime > 0) {
                if (mTimeChangeListener != null) {
                    mTimeChangeListener.onTimeChange(currentTime);
                }
                handler.postDelayed(this, 1000);
            } else if (mTimeChangeListener != null) {
                mTimeChangeListener.onTimeIsOver();
            }
        }
    };

    public static synchronized CountDownUtil getInstance() {
        if (instance == null) {
            instance = new CountDownUtil();
        }
        return instance;
    }

    public void setmTimeChangeListener(TimeChangeListener listener) {
        this.mTimeChangeListener = listener;
    }

    /** Counts down from the given seconds, restarting a countdown that runs. */
    public void startCountDown(int seconds) {
        // Removing the pending tick first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(tick);
        currentTime = seconds;
        if (mTimeChangeListener != null) {
            mTimeChangeListener.onTimeChange(currentTime);
        }
        handler.postDelayed(tick, 1000);
    }

    public void stopCountDown() {
        handler.removeCallbacks(tick);
    }
}
