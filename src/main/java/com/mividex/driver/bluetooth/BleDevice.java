package com.mividex.driver.bluetooth;

/**
 * A connected reader as SerialProtocol sees it: the connection's receive ring and send path.
 */
public class BleDevice {
    private final GattConnection connection;

    BleDevice(GattConnection connection) {
        this.connection = connection;
    }

    /** Copies unread bytes without waiting; 0 when none arrived. */
    public int read(byte[] buffer) {
        return connection.readBuffer(buffer);
    }

    public boolean write(byte[] data, int length) {
        return connection.sendData(data, length);
    }

    /** Drops unread input. */
    public void reset() {
        connection.syncReadPosition();
    }

    public boolean isDisconnected() {
        // CheckConnect is true while the link is down, so its result is returned as is.
        return connection.CheckConnect();
    }

    /** The connection session's id, new for each connect. */
    public long getDeviceHashCode() {
        // Compare these ids rather than BleDevice objects, because every callback wraps the
        // connection in a new BleDevice.
        return connection.connectId;
    }
}
