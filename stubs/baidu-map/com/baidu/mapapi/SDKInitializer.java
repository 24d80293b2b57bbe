// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

/** Nothing to load here: the calls only note the consent and the start. */
public class SDKInitializer {
    private static boolean agreePrivacy;
    private static boolean initialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
