package com.mividex.driver.bluetooth;

import android.content.Context;

/** Holds the id of the live connection session; 0 when none is live. */
public class ConnectionNotifier {
    private long connectId = 0;

    public ConnectionNotifier(Context context) {
    }

    public synchronized void setConnectId(long connectId) {
        // synchronized so the new id is visible to other threads.
        this.connectId = connectId;
    }
}
