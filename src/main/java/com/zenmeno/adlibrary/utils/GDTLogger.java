/*
 * Error-level logging under one fixed tag. String.valueOf turns a null message into the text
 * "null".
 */
package com.zenmeno.adlibrary.utils;

import android.util.Log;

/**
 * 广告SDK日志
 */
public class GDTLogger {
    private static final String TAG = "GDTLogger";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
