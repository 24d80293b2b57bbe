/*
 * Stores and reads simple values in one private SharedPreferences file through static methods.
 * init must run first, because every other method uses the preferences object it opens. setParam
 * picks the typed put method from the value's runtime class, and getParam picks the typed get
 * method from the default's class. removeData and clearAll delete one key or every key, and all
 * writes are queued with apply.
 */
package com.zenmeno.adlibrary.interstitial;

import android.content.Context;
import android.content.SharedPreferences;

public class InterstitialSp {

    // 全局Context，必须要传递
    private static Context mContext;
    // 文件名
    private static final String FILE_NAME = "InterstitialSp";
    // 偏好设置
    private static SharedPreferences prefs;


    // 初始化方法，需要先传递Context参数
    public static void init(Context context) {
        // Until this runs, prefs is null and every other method here throws NullPointerException.
        mContext = context;
        // 获得SP对象
        prefs = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }


    /**
     * 保存数据
     *
     * @param key
     * @param value
     */
    public static void setParam(String key, Object value) {
        // 获得编辑器
        SharedPreferences.Editor edit = prefs.edit();
        // 判断值是否为空
        if (value == null) {
            // A null value is stored as an empty String, so afterwards the key holds a String
            // whatever type it held before.
            edit.putString(key, "");
            edit.apply();
            return;
        }
        // 校验类型，保存数据
        String type = value.getClass().getSimpleName();
        // The value is matched by simple class name. Any other type, such as a Double, is not put,
        // but apply still commits the empty edit.
        if ("String".equals(type)) {
            edit.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            edit.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            edit.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            edit.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            edit.putLong(key, (Long) value);
        }
        // 提交数据
        edit.apply();
    }

    /**
     * 获取保存的数据
     *
     * @param key
     * @param defalutValue
     * @return
     */
    public static Object getParam(String key, Object defalutValue) {
        // 获取defalutValue这个数据的类型
        String type = defalutValue.getClass().getSimpleName();
        // 根据类型去获取数据
        if ("String".equals(type)) {
            // The default's type also fixes the returned type. For example, a default of 0 returns
            // an Integer that the caller must cast.
            return prefs.getString(key, (String) defalutValue);
        } else if ("Integer".equals(type)) {
            return prefs.getInt(key, (Integer) defalutValue);
        } else if ("Boolean".equals(type)) {
            return prefs.getBoolean(key, (Boolean) defalutValue);
        } else if ("Float".equals(type)) {
            return prefs.getFloat(key, (Float) defalutValue);
        } else if ("Long".equals(type)) {
            return prefs.getLong(key, (Long) defalutValue);
        }
        // Reached when the default is none of the five handled types, for example a Double.
        return null;
    }

    /**
     * 移除SharedPreferences文件中保存的数据
     *
     * @param key
     */
    public static void removeData(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * 清空SP里所有的数据
     */
    public static void clearAll() {
        prefs.edit().clear().apply();
    }
}
