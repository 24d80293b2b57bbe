/*
 * Re-posts the system's location-provider change broadcast as the plain String event
 * "location_service_change" on the default EventBus; subscribers must accept a String, and other
 * actions are ignored.
 */
package com.velneria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位服务开关变化时发出 location_service_change 事件
 */
public class LocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
            EventBus.getDefault().post("location_service_change");
        }
    }
}
