package com.mividex.driver.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The driver's log: android.util.Log under one switch, plus a file of the bytes sent to the
 * reader.
 */
public final class LogUtil {
    /**
     * Setting this to false silences every method here and makes getSerialCommand return null.
     */
    public static final boolean LOGGABLE = true;
    private static final String TAG = "mividex";

    public static void i(String tag, String msg) {
        if (LOGGABLE) Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (LOGGABLE) Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (LOGGABLE) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (LOGGABLE) Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (LOGGABLE) Log.e(tag, msg, tr);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /** One line for the serial log: direction, then the bytes in hex; null when not logging. */
    public static byte[] getSerialCommand(boolean send, byte[] data, int offset, int length) {
        if (!LOGGABLE) {
            return null;
        }
        // Example: sending 0x01 0xA4 gives "> 01A4\n", encoded in the platform's default charset.
        return ((send ? "> " : "< ") + BytesUtil.bytesToHexString(data, offset, length) + "\n").getBytes();
    }

    /** Appends to serial.log in the temporary directory (the app's cache on a device). */
    public static void saveSerialCommand(byte[] data, int offset, int length) {
        // true means append, so the file grows across runs. It is opened and closed on each call.
        try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "serial.log"), true)) {
            out.write(data, offset, length);
        } catch (IOException e) {
            // A write failure is only logged.
            e(TAG, "saveSerialCommand", e);
        }
    }
}
