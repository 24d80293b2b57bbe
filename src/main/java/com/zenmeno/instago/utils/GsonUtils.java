/*
 * Parses JSON into a given class through one shared Gson instance.
 */
package com.zenmeno.instago.utils;

import com.google.gson.Gson;

/**
 * Gson 解析
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
