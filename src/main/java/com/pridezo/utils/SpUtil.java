/*
 * Static front for one private SharedPreferences file. It stores and reads a value by choosing the
 * typed put or get from the runtime class name of the value or default. config must be called with
 * a Context before any other method, since each one dereferences mContext and would throw
 * NullPointerException otherwise.
 */
package com.pridezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SpUtil {

    private static final String FILE_NAME = "share_date";
    private static Context mContext;

    public static void config(Context c) {
        SpUtil.mContext = c;
    }

    /**
     * 存储
     * object必须为基本类型数据
     */
    public static void setSpValue(String key, Object object) {

        // A null value is saved as an empty String, so it reads back as an empty string rather
        // than as a missing key.
        if (object == null) {
            object = "";
        }
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Only String, Integer, Boolean, Float and Long are written. Any other type, such as the
        // Double from a literal 1.5, puts nothing, yet commit still runs.
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * 获取
     * object必须为基本类型数据
     */
    public static Object getSpValue(String key) {
        return getSpValue(key, "");
    }

    public static Object getSpValueSet(String key) {
        // Passing 0L makes the lookup go through getLong, so a missing key yields 0L.
        return getSpValue(key, 0l);
    }

    public static Object getSpValue(String key, Object object) {
        // The default's type chooses the getter, and an unsupported type returns null. A key saved
        // under a different type makes SharedPreferences throw ClassCastException.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) object);
        }
        return null;
    }

    public static void remove(String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

}
