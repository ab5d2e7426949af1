package com.mividex.driver.bluetooth;

/** Discovers the services, 500 ms after the link came up, on the main thread. */
final class DelayedRunnable implements Runnable {
    private final GattConnection conn;

    DelayedRunnable(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        // gattLock covers the null check and the call together, as it does in DisconnectRunnable.
        synchronized (conn.gattLock) {
            if (conn.bluetoothGatt != null) {
                conn.bluetoothGatt.discoverServices();
            }
        }
    }
}
