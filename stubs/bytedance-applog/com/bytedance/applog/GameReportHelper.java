// Stand-in for ByteDance applog SDK (a device/service SDK that can't run here): only the members this app calls.
package com.bytedance.applog;

/** There is no analytics server here: login and register events are dropped. */
public class GameReportHelper {
    public static void onEventLogin(String method, boolean success) {
    }

    public static void onEventRegister(String method, boolean success) {
    }
}
