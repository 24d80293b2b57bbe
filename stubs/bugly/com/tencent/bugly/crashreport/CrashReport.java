// Stand-in for Tencent Bugly crash reporting (a device/service SDK that can't run here): only the members this app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

/** There is no crash server here: initialisation is only noted, and crashes go to the log as usual. */
public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
    }
}
