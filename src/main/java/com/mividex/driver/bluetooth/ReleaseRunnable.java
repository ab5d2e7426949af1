package com.mividex.driver.bluetooth;

/** Closes the GATT handle on the background thread. */
final class ReleaseRunnable implements Runnable {
    private final GattConnection conn;

    ReleaseRunnable(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        // cleanConn runs here, on the thread this task was posted to.
        conn.cleanConn();
    }
}
