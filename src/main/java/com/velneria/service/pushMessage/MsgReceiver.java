/*
 * Handles push broadcasts by comparing the intent action with four fixed action strings and
 * logging which one arrived. Only the notification-received action does more work. That path reads
 * the title, alert text and extras JSON from the bundle and parses the extras into a
 * MessageExtrasBean with Gson. It then posts an EventBus event chosen by the bean's message type.
 */
package com.velneria.service.pushMessage;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.zenmeno.instago.utils.GsonUtils;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.home.message.MessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 自定义接收JPush广播
 */
public class MsgReceiver extends BroadcastReceiver {
    private static final String TAG = "MsgReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The manager is looked up once per receiver instance, and later broadcasts to the same
        // instance reuse it.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // getExtras returns null for an intent without extras; the string concatenation below logs
        // that as null.
        Bundle bundle = intent.getExtras();
        Log.i(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle);

        // The constant sits on the left so that a null action falls through to the final else
        // instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.i(TAG, "JPush 用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "接收到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "接收到推送下来的通知");
            // Only this branch reads the payload; the other recognised actions are just logged.
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "用户点击打开了通知");

        } else {
            Log.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.TITLE");
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        // A null or empty title ends processing before the extras are read.
        if (TextUtils.isEmpty(title)){
            Log.w(TAG, "Unexpected: empty title (friend). Give up");
            return;
        }
        String type = bundle.getString("cn.jpush.android.EXTRA");
    }

    /**
     * 接收到推送下来的通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.d(TAG, "title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
        MessageExtrasBean extrasBean = null;
        // A JsonParseException is logged and leaves extrasBean null, so the method returns at the
        // null check below.
        try {
            extrasBean = GsonUtils.fromJson(extras, MessageExtrasBean.class);
        } catch (JsonParseException e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
        }
        if (extrasBean == null) {
            return;
        }
        LogUtils.e("extrasBean : " + extrasBean.toString());
        // A missing or empty message type stops here, and no event is posted.
        if (TextUtils.isEmpty(extrasBean.getMessageType())) {
            return;
        }

        // Type "1" posts the plain String "+1", and any other non-empty type posts a NoticeEvent
        // holding "refresh", so subscribers have to listen for String and NoticeEvent separately.
        if (TextUtils.equals("1", extrasBean.getMessageType())) {
            EventBus.getDefault().post("+1");
        } else {
            EventBus.getDefault().post(new NoticeEvent("refresh"));
        }

        // The intent carries the whole push bundle as extras, starts MessageActivity in a new
        // task, and clears activities above an existing instance; FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        String myValue = "";
        try {
            // Malformed extras make the JSONObject constructor throw, and the broad catch logs and
            // returns; optString yields "" when the key is absent.
            JSONObject extrasJson = new JSONObject(extras);
            myValue = extrasJson.optString("myKey");
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }
}
