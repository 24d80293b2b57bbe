// Stand-in for Umeng analytics SDK (a device/service SDK that can't run here): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** There is no analytics server here: events and sign-ins are dropped. */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void onKillProcess(Context context) {
    }
}
