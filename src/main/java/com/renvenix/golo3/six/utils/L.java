/*
 * Thin wrapper over android.util.Log at debug, info and error levels; three-argument forms prefix
 * the message with the method name and a colon, and two-argument forms pass it through
 * String.valueOf so null logs as the text null.
 */
package com.renvenix.golo3.six.utils;

import android.util.Log;

/**
 * 日志: 标签、方法名和内容
 */
public class L {

    public static void d(String tag, String method, String msg) {
        Log.d(tag, method + ": " + msg);
    }

    public static void i(String tag, String method, String msg) {
        Log.i(tag, method + ": " + msg);
    }

    public static void e(String tag, String method, String msg) {
        Log.e(tag, method + ": " + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
