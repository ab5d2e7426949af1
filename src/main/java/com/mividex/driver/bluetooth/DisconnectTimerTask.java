package com.mividex.driver.bluetooth;

import java.util.TimerTask;

/** Ends the session 2 s after a disconnect request if no disconnect was reported. */
final class DisconnectTimerTask extends TimerTask {
    private final GattConnection conn;

    DisconnectTimerTask(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        // 0 means the session already ended, so nothing is left to check.
        if (conn.connectId != 0) {
            conn.checkConnectState();
        }
    }
}
