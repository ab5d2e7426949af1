package com.mividex.transmit;

import android.content.Context;

import com.mividex.driver.bluetooth.GattConnection;
import com.mividex.driver.bluetooth.SerialProtocol;

/**
 * A Bluetooth card reader for CJEnnIC102/CJEnnIC4442: a GATT connection that carries the framed
 * APDU protocol of SerialProtocol.
 */
public class EsDevice {
    private final GattConnection connection;

    public EsDevice(Context context) {
        connection = new GattConnection(context);
    }

    /**
     * Starts connecting and returns at once; once the reader is ready, APDUs go to it and the
     * listener (may be null) is told on another thread.
     */
    public boolean connect(String address, final GattConnection.ConnectListener listener) {
        // The wrapper sets SerialProtocol's device before telling the caller, so an APDU sent from
        // the listener already reaches this reader.
        return connection.connect(address, (ble, addr) -> {
            SerialProtocol.setDevice(ble);
            if (listener != null) {
                listener.onConnect(ble, addr);
            }
        }, null);
    }

    public boolean isConnected() {
        // CheckConnect is true while the link is down, hence the negation.
        return !connection.CheckConnect();
    }

    /** respLen[0]: the response's bytes, status word included; returns 0 or SerialProtocol's error code. */
    public int sendApdu(byte[] cmd, int len, byte[] resp, int[] respLen) {
        return SerialProtocol.sendApdu(cmd, len, resp, respLen);
    }

    public void disconnect() {
        connection.disconnect2();
    }
}
