package com.mividex.driver.bluetooth;

/** The heartbeat: reads the RSSI, holding sends back meanwhile. */
final class BackgroundTask implements Runnable {
    private final GattConnection conn;

    BackgroundTask(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        conn.heartbeatSending = true;
        try {
            conn.readRssi();
        } finally {
            // The finally block clears the flag even if the read throws, so sends are not left
            // held back.
            conn.heartbeatSending = false;
        }
    }
}
