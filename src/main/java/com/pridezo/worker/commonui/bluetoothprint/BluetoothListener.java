/*
 * Callback contract: one method reports success, the other failure.
 */
package com.pridezo.worker.commonui.bluetoothprint;

public interface BluetoothListener {
    void onSuccess();

    void onFail();
}
