/*
 * Holds one private preferences file opened by init. Every read and write goes through the null
 * checks below.
 */
package com.zenmeno.adlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告SDK的SharedPreferences，init之前读到null、写入无效
 */
public class SpUtils {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("ad_sp", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs == null || key == null ? null : prefs.getString(key, null);
    }

    // value为null时删除该key
    public static void putString(String key, String value) {
        // apply makes the new value readable at once and writes it to disk in the background.
        if (prefs != null && key != null) prefs.edit().putString(key, value).apply();
    }
}
