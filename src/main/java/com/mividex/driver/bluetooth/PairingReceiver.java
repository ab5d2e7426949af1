/*
 * Only ACTION_PAIRING_REQUEST sets bondTriggered. Any other action delivered here leaves the
 * connection unchanged.
 */
package com.mividex.driver.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Notes that the system started pairing, which createBond waits for. */
final class PairingReceiver extends BroadcastReceiver {
    private final GattConnection conn;

    PairingReceiver(GattConnection conn) {
        this.conn = conn;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
            conn.bondTriggered = true;
        }
    }
}
