/*
 * Sorts the device into ROM kinds for light status bar support by probing system properties and
 * the build display text. The checks run in a fixed order, and the first match wins. 0 means none
 * of the kinds applies.
 */
package com.prinetix;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * 判断系统 ROM: 1 MIUI, 2 Flyme, 3 其他 Android 6.0 以上
 */
class RomUtils {

    static int getLightStatausBarAvailableRomType() {
        // MIUI is tested before Flyme and the API level, so a MIUI device returns 1 on any Android
        // version.
        if (getMIUIVersionCode() > 0) {
            return 1;
        }
        if (getFlymeVersion() > 0) {
            return 2;
        }
        // API 23 or higher with neither ROM gives 3; anything older gives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return 3;
        }
        return 0;
    }

    /**
     * MIUI 版本号, 非 MIUI 为 0
     */
    static int getMIUIVersionCode() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        if (name != null && name.startsWith("V")) {
            try {
                // Example: "V10" gives 10, while "V12.5" throws inside parseInt and gives 0.
                return Integer.parseInt(name.substring(1));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Flyme 大版本号, 非 Flyme 为 0
     */
    static int getFlymeVersion() {
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase().contains("flyme")) {
            // Each run of non-digits becomes a space. Example: "Flyme 6.3.0A" gives "6 3 0", and
            // the first number read is 6.
            String digits = display.replaceAll("\\D+", " ").trim();
            if (!digits.isEmpty()) {
                return Integer.parseInt(digits.split(" ")[0]);
            }
        }
        return 0;
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is reached through reflection. Any failure, or a null or empty
            // value, gives null, which callers treat as absent.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
