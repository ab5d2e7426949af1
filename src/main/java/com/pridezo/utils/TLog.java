/*
 * Wraps the Logger library behind a single static switch. Each level method forwards its string
 * only while isLogEnable is true, and init registers a pretty-format AndroidLogAdapter only if the
 * switch is on at that moment.
 */
package com.pridezo.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class TLog {

    private static boolean isLogEnable = true;

    public static void disableLog() {
        isLogEnable = false;
    }

    public static void enableLog() {
        isLogEnable = true;
    }

    /**
     * disableLog must come before init to keep the adapter from being added. Toggling afterwards
     * only gates the forwarding methods.
     */
    public static void init() {
        if (isLogEnable) {
            // methodCount(0) leaves method frames out of each header, and every line is tagged
            // platformemp.
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .logStrategy(new LogCatStrategy())
                    .methodCount(0)
                    .methodOffset(7)
                    .tag("platformemp")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return false;
                }
            });
        }
    }

    public static void d(String string) {
        if (isLogEnable) {
            Logger.d(string);
        }
    }

    public static void i(String string) {
        if (isLogEnable) {
            Logger.i(string);
        }
    }

    public static void v(String string) {
        if (isLogEnable) {
            Logger.v(string);
        }
    }

    public static void w(String string) {
        if (isLogEnable) {
            Logger.w(string);
        }
    }

    public static void e(String string) {
        if (isLogEnable) {
            Logger.e(string);
        }
    }

    public static void json(String string) {
        if (isLogEnable) {
            Logger.json(string);
        }
    }
}
