// Stand-in for RxTool (not served by the registry): only the members this app calls.
package com.vondear.rxtool;

import android.util.Log;

public class RxLogTool {
    private static final String TAG = "RxLogTool";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
