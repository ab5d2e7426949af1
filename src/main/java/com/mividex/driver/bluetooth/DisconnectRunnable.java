package com.mividex.driver.bluetooth;

/** Asks the stack to drop the link; posted to the main thread. */
final class DisconnectRunnable implements Runnable {
    private final GattConnection conn;

    DisconnectRunnable(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        synchronized (conn.gattLock) {
            if (conn.bluetoothGatt != null) {
                // This only makes the request; the drop is reported later through
                // onConnectionStateChange.
                conn.bluetoothGatt.disconnect();
            }
        }
    }
}
