// Stand-in for JPush/JCore push SDK (a device/service SDK that can't run here): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * There is no push service here: the calls only note what was asked (started, alias, debug mode);
 * nothing is sent, and an alias request gets no answer.
 */
public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static Set<String> tags;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        alias = newAlias;
        tags = newTags;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
