/*
 * Thin wrappers over android.util.Log: d and v take a caller tag, and e uses the fixed tag "golo".
 */
package com.renvenix.golo3.tools;

import android.util.Log;

/**
 * golo3 日志
 */
public class GoloLog {
    private static final String TAG = "golo";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null", so Log never receives a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
