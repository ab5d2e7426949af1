/*
 * Turns GATT callbacks into GattConnection state. Connection changes post work instead of acting
 * inline. Notification payloads go into the receive ring and are counted, and writes and RSSI
 * replies are counted or flagged. Reads are sorted by characteristic UUID into result fields, each
 * with a done flag.
 */
package com.mividex.driver.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.mividex.driver.util.LogUtil;

import java.util.UUID;

/**
 * GattConnection's callback: notifications feed its receive ring, the other events set the flags
 * that its waiting loops poll.
 */
final class GattCallback extends BluetoothGattCallback {
    private final GattConnection conn;

    GattCallback(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        LogUtil.i(GattConnection.TAG, "onConnectionStateChange " + status + " -> " + newState);
        // A connected link only posts the runnable that discovers the services; ConnectThread
        // continues once the services appear.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            GattConnection.postDelayedRunnable(conn);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            GattConnection.postBackgroundRunnable(conn);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        // A notification without a value writes nothing but is still counted.
        if (value != null) {
            conn.writeBuffer(value);
        }
        conn.notifyCount++;
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        conn.writeCount++;
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        UUID uuid = characteristic.getUuid();
        boolean ok = status == BluetoothGatt.GATT_SUCCESS;
        byte[] value = characteristic.getValue();
        // The FFC1 characteristic of either layout sets exactly one of ffc1Read and
        // ffc1ReadFailed, so a waiter can tell a failure from a read that has not finished.
        if (uuid.equals(conn.esCOX3CharacterUUID4) || uuid.equals(conn.esCOXHeartBeatCharacterUUID1)) {
            conn.ffc1Read = ok;
            conn.ffc1ReadFailed = !ok;
        } else if (uuid.equals(conn.esCOX3CharacterUUID2) || uuid.equals(conn.esCOXHeartBeatCharacterUUID2)) {
            // The config is copied only on success and is cut to the size of configData. For
            // example, if configData held 16 bytes, a 20-byte value would keep its first 16.
            // configReadDone is set either way, so a waiter also stops when the read fails.
            if (ok && value != null) {
                System.arraycopy(value, 0, conn.configData, 0, Math.min(value.length, conn.configData.length));
                conn.keyConfigRead = true;
            }
            conn.configReadDone = true;
        } else if (uuid.equals(conn.ESCOX_SERVICE_COMMON_FIRMWARE_REV_UUID)) {
            // A failed read stores an empty revision but still marks the read done.
            conn.firmwareRevision = ok ? characteristic.getStringValue(0) : "";
            conn.firmwareReadDone = true;
        } else if (uuid.equals(conn.ESCOX_SERVICE_COMMON_SW_REV_UUID)) {
            conn.softwareRevision = ok ? characteristic.getStringValue(0) : "";
            conn.softwareReadDone = true;
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Every descriptor write reports its status here, including the write that enables
        // notifications.
        conn.pairAck = status == BluetoothGatt.GATT_SUCCESS;
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // Only the arrival is recorded; the RSSI value and the status are dropped.
        conn.rssiReceived = true;
    }
}
