// Stand-in for ShareSDK/MobSDK (a device/service SDK that can't run here): only the members this app calls.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
