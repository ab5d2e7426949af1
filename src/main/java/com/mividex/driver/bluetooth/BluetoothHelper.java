/*
 * Keeps one helper per application context, so callers share one BluetoothManager. Each bond query
 * looks the address up through the adapter and compares the device's bond state with the platform
 * constants.
 */
package com.mividex.driver.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/** The system's Bluetooth manager and adapter, and a device's bond state by address. */
public final class BluetoothHelper {
    private static BluetoothHelper instance;
    private final Context context;
    private final BluetoothManager manager;

    private BluetoothHelper(Context context) {
        this.context = context;
        manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public static synchronized BluetoothHelper getInstance(Context context) {
        // The application context is preferred, so callers passing different activities of the
        // same app share one instance. When getApplicationContext returns null, the given context
        // is used as is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different context replaces the instance, and with it the manager fetched for that
        // context.
        if (instance == null || instance.context != app) {
            instance = new BluetoothHelper(app);
        }
        return instance;
    }

    public BluetoothAdapter getAdapter() {
        // Null when the Bluetooth system service was not available.
        return manager == null ? null : manager.getAdapter();
    }

    public BluetoothManager getBluetoothManager() {
        return manager;
    }

    public boolean isBonding(String address) {
        return bondState(address) == BluetoothDevice.BOND_BONDING;
    }

    public boolean isBonded(String address) {
        return bondState(address) == BluetoothDevice.BOND_BONDED;
    }

    public boolean isUnbonded(String address) {
        return bondState(address) == BluetoothDevice.BOND_NONE;
    }

    private int bondState(String address) {
        // The device is looked up again on each call, so the result is the bond state at that
        // moment.
        return getAdapter().getRemoteDevice(address).getBondState();
    }
}
