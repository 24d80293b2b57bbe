// Stand-in for RxTool (not served by the registry): only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps small values in one SharedPreferences file of the app.
 */
public class RxSPTool {
    private static final String PREFS_NAME = "RxSPTool";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored string, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putContent(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
