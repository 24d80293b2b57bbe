// Stand-in for JPush/JCore push SDK (a device/service SDK that can't run here): only the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** Whether the user allowed the push SDK to collect device data; only noted here. */
public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean allowed) {
        auth = allowed;
    }
}
