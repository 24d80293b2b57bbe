/*
 * Reads and writes booleans in the private preferences file "golo3_config" through one shared
 * instance.
 */
package com.renvenix.golo3.tools;

import android.content.Context;

/**
 * 默认 SharedPreferences 的读写
 */
public class SharedPreference {
    private static final SharedPreference instance = new SharedPreference();
    private static final String NAME = "golo3_config";

    public static SharedPreference getInstance() {
        return instance;
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getBoolean already sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
