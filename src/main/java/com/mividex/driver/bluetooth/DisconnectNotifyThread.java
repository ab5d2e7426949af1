package com.mividex.driver.bluetooth;

import android.bluetooth.BluetoothProfile;

/**
 * Tells the disconnect listener. It takes the listener when made, because the connection clears
 * its own reference right after starting this thread.
 */
final class DisconnectNotifyThread implements Runnable {
    private final GattConnection conn;
    private final GattConnection.DisconnectListener listener;
    private final String address;

    DisconnectNotifyThread(GattConnection conn) {
        this.conn = conn;
        listener = conn.disconnectListener;
        address = conn.address;
    }

    @Override
    public void run() {
        if (listener != null) {
            // A new BleDevice over the same connection. The reported state is always
            // STATE_DISCONNECTED.
            listener.onDisconnect(new BleDevice(conn), address, BluetoothProfile.STATE_DISCONNECTED);
        }
        // Cleared only after the listener has returned.
        conn.connectionNotifier.setConnectId(0L);
    }
}
