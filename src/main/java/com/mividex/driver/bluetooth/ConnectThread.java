package com.mividex.driver.bluetooth;

import com.mividex.driver.util.LogUtil;

/**
 * Sets a new link up: waits for the services, turns notifications on, on the long-UUID layout
 * bonds or sends the connection parameters, then reports the connection.
 */
final class ConnectThread implements Runnable {
    private final GattConnection conn;

    ConnectThread(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        // Each check against this id lets a reconnect or disconnect end this thread's work.
        long session = conn.connectId;
        int waited = 0;
        // Waits up to longTimeout, in 10 ms steps, for the GATT handle and a non-empty service
        // list.
        while (conn.connectId == session && !conn.explicitDisconnect && waited < conn.longTimeout
                && (conn.bluetoothGatt == null || conn.getServices() == null || conn.getServices().isEmpty())) {
            sleep(10);
            waited += 10;
        }
        if (conn.connectId != session || conn.bluetoothGatt == null) {
            return;
        }
        boolean ok = conn.enableNotificationsAndWait();
        if (ok && conn.isLongUuid()) {
            if (!BluetoothHelper.getInstance(conn.context).isBonded(conn.address)) {
                // Set before bonding so that ConnectRunnable's timeout does not drop the link
                // during the 30 s bond.
                conn.connectCompleted = true;
                // createBond reads the key's config and FFC1 and reports the connection itself.
                conn.createBond(30 * 1000);
                return;
            }
            conn.updateConnectionParam();
        }
        // Set on failure too, so the timeout watcher stands down and the failure path disconnects
        // instead.
        conn.connectCompleted = true;
        if (ok) {
            conn.notifyConnected();
        } else {
            LogUtil.i(GattConnection.TAG, "connect setup failed");
            conn.requestDisconnect();
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interrupt is not lost.
            Thread.currentThread().interrupt();
        }
    }
}
