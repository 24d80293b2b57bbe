// Stand-in for JPush/JCore push SDK (a device/service SDK that can't run here): only the members this app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The push SDK's receiver, which apps subclass and declare; here no push ever arrives. */
public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
