/*
 * Calls connectGatt with autoConnect set to false and stores the returned handle on the
 * connection, whose callback then receives this link's events.
 */
package com.mividex.driver.bluetooth;

import android.bluetooth.BluetoothDevice;

/** Opens the GATT link; posted to the main thread. */
final class ConnectGattRunnable implements Runnable {
    private final GattConnection conn;
    private final BluetoothDevice device;

    ConnectGattRunnable(GattConnection conn, BluetoothDevice device) {
        this.conn = conn;
        this.device = device;
    }

    @Override
    public void run() {
        conn.bluetoothGatt = device.connectGatt(conn.context, false, conn.mBluetoothGattCallback);
    }
}
