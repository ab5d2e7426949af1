package com.pridezo.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Wraps one shared Gson instance for JSON conversion. Parse errors are logged and turned into
 * null, or into "" for toJson, so callers must check the result. json2List builds the List<T> type
 * at runtime through ListDynamicGenericType, because a Class<T> alone cannot express List<T> under
 * erasure.
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static Gson gson = new Gson();

    public static <T> T object(String str, Class<T> clazz) {
        try {
            return gson.fromJson(str, clazz);
        } catch (JsonParseException e) {
            TLog.e("GSon解析异常:" + e.toString());
        }
        return null;
    }

    public static <T> T object(String str, Type type) {
        try {
            return gson.fromJson(str, type);
        } catch (JsonParseException e) {
            TLog.e("GSon解析异常:" + e.toString());
        }
        return null;
    }

    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (JsonParseException e) {
            TLog.e("GSon解析异常:" + e.toString());
        }

        return "";
    }

    public static <T> List<T> json2List(String json, Class<T> classOfT) {
        List<T> list = null;
        try {
            // For example, json2List("[{...}]", Foo.class) describes List<Foo>, and Gson fills
            // each element as a Foo.
            Type type = new ListDynamicGenericType(classOfT);
            list = gson.fromJson(json, type);
        } catch (JsonParseException e) {
            TLog.e("GSon解析异常:" + e.toString());
        }
        return list;
    }

    /**
     * A minimal ParameterizedType meaning List<type>, with a null owner because List is a
     * top-level type.
     */
    public static class ListDynamicGenericType implements ParameterizedType {

        private Type type;

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        public ListDynamicGenericType(Type type) {
            this.type = type;
        }
    }


}
