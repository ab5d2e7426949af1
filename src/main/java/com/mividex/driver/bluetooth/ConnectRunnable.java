package com.mividex.driver.bluetooth;

import com.mividex.driver.util.LogUtil;

/** Watches one connect attempt: drops the link if its setup has not ended within the timeout. */
final class ConnectRunnable implements Runnable {
    private final GattConnection conn;

    ConnectRunnable(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        // Remembers the session so that the timeout of an earlier attempt cannot drop a newer
        // link.
        long session = conn.connectId;
        // Polls every 10 ms and stops early once setup completes.
        for (int waited = 0; waited < conn.connectTimeout && !conn.connectCompleted; waited += 10) {
            ConnectThread.sleep(10);
        }
        // Session 0 means no session was live when the watch began.
        if (!conn.connectCompleted && conn.connectId == session && session != 0) {
            LogUtil.i(GattConnection.TAG, "connect timeout");
            conn.requestDisconnect();
        }
    }
}
