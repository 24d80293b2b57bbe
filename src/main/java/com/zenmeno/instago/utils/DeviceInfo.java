/*
 * Builds a semicolon-separated key=value string of brand, model, Android release and SDK level;
 * the context argument is not read.
 */
package com.zenmeno.instago.utils;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息, 随注册请求上报
 */
public class DeviceInfo {

    public static String getAll(Context context) {
        return "brand=" + Build.BRAND + ";model=" + Build.MODEL + ";android=" + Build.VERSION.RELEASE
                + ";sdk=" + Build.VERSION.SDK_INT;
    }
}
