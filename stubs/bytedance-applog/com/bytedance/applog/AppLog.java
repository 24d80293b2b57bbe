// Stand-in for ByteDance applog SDK (a device/service SDK that can't run here): only the members this app calls.
package com.bytedance.applog;

/** There is no analytics server here: the user id is only noted. */
public class AppLog {
    private static String userUniqueId;

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }
}
