package com.mividex.driver.bluetooth;

/** Handles a reported disconnect on the background thread. */
final class BackgroundRunnable implements Runnable {
    private final GattConnection conn;

    BackgroundRunnable(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        // Runs here on the background thread rather than on the callback's thread.
        conn.checkConnectState();
    }
}
