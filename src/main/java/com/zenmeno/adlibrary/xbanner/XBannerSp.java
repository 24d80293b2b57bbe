/*
 * Stores and reads single values in one private SharedPreferences file, choosing the typed put or
 * get call from the runtime class of the value or the default. init must run first, because every
 * other method uses the static prefs field it sets and would throw NullPointerException without
 * it. Writes go through apply, so they update memory at once and reach disk in the background.
 */
package com.zenmeno.adlibrary.xbanner;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPerference封装
 */
public class XBannerSp {
    private static SharedPreferences prefs;
    private static Context mContext;
    //共享文件名称
    private final static String FILE_NAME = "xbanner_cache";

    /**
     * Calling init again replaces prefs and the stored context; the file name stays the same, so
     * earlier data is still there.
     */
    public static void init(Context ctx) {
        mContext = ctx;
        prefs = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    //put操作
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor edit = prefs.edit();
        // A null value is saved as an empty String, so it reads back as "" only when getParam is
        // given a String default.
        if (object == null) {
            edit.putString(key, "");
            edit.apply();
            return;
        }
        // Dispatch is by simple class name, so only String, Integer, Boolean, Float and Long are
        // written; a Double, for example, writes nothing, though apply still runs.
        String type = object.getClass().getSimpleName();
        if ("String".equals(type)) {//String类型
            edit.putString(key, (String) object);
        } else if ("Integer".equals(type)) {//Integer类型
            edit.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {//Boolean类型
            edit.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {//Float类型
            edit.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {//Long类型
            edit.putLong(key, (Long) object);
        }
        edit.apply();
    }

    //get操作
    public static Object getParam(String key, Object defaultObject) {
        // defaultObject must be non-null, since its class picks the getter, and its type must
        // match what was stored; any other type, such as Double, returns null.
        String type = defaultObject.getClass().getSimpleName();
        if ("String".equals(type)) {//String类型
            return prefs.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {//Integer类型
            return prefs.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {//Boolean类型
            return prefs.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {//Float类型
            return prefs.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {//Long类型
            return prefs.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    //删除key
    public static void removeData(String key) {
        prefs.edit().remove(key).apply();
    }

    //清除所有数据
    public static void clearAll() {
        prefs.edit().clear().apply();
    }
}
