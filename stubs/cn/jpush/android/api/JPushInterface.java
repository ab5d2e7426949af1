package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), which can't be had: the calls that
 * the app's TagAliasOperatorHelper makes. It keeps the alias and the tags that it is given, as the
 * push service registers them for the device.
 */
public class JPushInterface {

    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        // This sets the alias at once, whereas JPush sets it asynchronously and reports the result
        // to a receiver.
        JPushInterface.alias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.clear();
        JPushInterface.tags.addAll(tags);
    }

    /** The alias that the device is registered under, or null. */
    public static synchronized String alias() {
        return alias;
    }
}
