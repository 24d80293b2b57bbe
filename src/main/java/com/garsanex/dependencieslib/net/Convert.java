/*
 * Wraps a single shared Gson instance for JSON parsing and writing, so every caller uses the same
 * settings.
 */
package com.garsanex.dependencieslib.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson 转换
 */
public class Convert {
    /**
     * serializeNulls makes toJson write null fields as JSON null instead of dropping their keys.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}
