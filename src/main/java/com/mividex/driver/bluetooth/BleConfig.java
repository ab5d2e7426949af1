package com.mividex.driver.bluetooth;

/**
 * Link settings: the write type, the pause between acknowledged packets, and the connection
 * parameters sent to the reader (intervals in 1.25 ms, supervision timeout in 10 ms units).
 */
public final class BleConfig {
    public static boolean isWriteWithResponse() {
        return false;
    }

    public static int getWriteDelay() {
        return 0;
    }

    public static int getMinConnectionInterval() {
        // 0x18 = 24 × 1.25 ms = 30 ms. The maximum, 0x28, is 40 × 1.25 = 50 ms.
        return 0x0018;
    }

    public static int getMaxConnectionInterval() {
        return 0x0028;
    }

    public static int getSlaveLatency() {
        return 0;
    }

    public static int getSupervisionTimeout() {
        // 0x1F4 = 500 × 10 ms = 5 s.
        return 0x01F4;
    }

    public static int getConnectionParamFlag() {
        return 0;
    }
}
