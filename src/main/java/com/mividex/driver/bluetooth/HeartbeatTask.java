package com.mividex.driver.bluetooth;

import java.util.TimerTask;

/** Every 5 s while the link is idle, has the background thread check it. */
final class HeartbeatTask extends TimerTask {
    private final GattConnection conn;

    HeartbeatTask(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        conn.heartbeatStarted = true;
        // Skipped while data is being sent, and when the link is already down (CheckConnect is
        // true).
        if (!conn.sendingData && !conn.CheckConnect()) {
            GattConnection.postBackgroundTask(conn);
        }
    }
}
