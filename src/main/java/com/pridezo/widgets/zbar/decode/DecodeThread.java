package com.pridezo.widgets.zbar.decode;

import android.os.Handler;
import android.os.Looper;

import com.pridezo.ui.CaptureActivity;

import java.util.concurrent.CountDownLatch;

/**
 * The thread the scan screen's frames are decoded on, through its DecodeHandler.
 */
public final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity) {
        this.activity = activity;
    }

    /** The decode handler, once the thread's looper runs. */
    public Handler getHandler() {
        try {
            // Blocks until run() has made the handler. Calling this before start() waits forever.
            // If interrupted, it may return null, with the flag restored.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Made after Looper.prepare, so its messages are handled on this thread.
        handler = new DecodeHandler(activity);
        handlerInitLatch.countDown();
        // Blocks here until the looper is quit.
        Looper.loop();
    }
}
