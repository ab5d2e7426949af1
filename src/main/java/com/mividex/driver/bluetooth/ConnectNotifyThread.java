/*
 * Reads the connect listener once into a local, then hands it a new BleDevice that wraps this
 * connection, together with the connection's address.
 */
package com.mividex.driver.bluetooth;

/** Tells the connect listener, off the connection's lock. */
final class ConnectNotifyThread implements Runnable {
    private final GattConnection conn;

    ConnectNotifyThread(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void run() {
        GattConnection.ConnectListener listener = conn.connectListener;
        if (listener != null) {
            listener.onConnect(new BleDevice(conn), conn.address);
        }
    }
}
