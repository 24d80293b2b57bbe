/*
 * Sends JPush notification broadcasts to the app and records what the receiver posts on the
 * default EventBus; the test instance itself is the subscriber, so events fill in arrival order.
 */
package com.velneria.service.pushMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A pushed notification reaches MsgReceiver through its manifest filter: message type "1" counts one unread message
 * ("+1"), any other type asks the screens to refresh (NoticeEvent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MsgReceiverTest {
    /**
     * One list for both event kinds, so the tests can check order and count; JUnit makes a new
     * instance for each test, so each one starts empty.
     */
    public final List<Object> events = new ArrayList<>();

    /**
     * EventBus matches subscribers by parameter type, so any String posted while registered lands
     * here, the "+1" count included.
     */
    @Subscribe
    public void onCount(String event) {
        events.add(event);
    }

    @Subscribe
    public void onNotice(NoticeEvent event) {
        events.add(event);
    }

    private void push(Application app, String extras) {
        // setPackage limits the broadcast to this app's own receivers; the extras string goes in
        // unchanged, so null and malformed JSON can be tried.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "您有一条新消息").putExtra("cn.jpush.android.EXTRA", extras));
        // Broadcasts are delivered through the main looper; idling it runs the receiver before
        // push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedNotificationsArePostedByType() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        // The finally unregisters even when a push throws, so the default bus never keeps this
        // instance into later tests.
        try {
            push(app, "{\"messageType\":\"1\"}");
            push(app, "{\"messageType\":\"3\"}");
            push(app, "{}");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Three pushes but two events, "+1" first and then one NoticeEvent, so only one of type
        // "3" and the empty object leads to a post.
        assertEquals(2, events.size());
        assertEquals("+1", events.get(0));
        assertEquals(NoticeEvent.class, events.get(1).getClass());
    }

    @Test
    public void aNotificationWithoutOrWithBadExtrasIsIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        try {
            // A missing extra and text that is not JSON must both be dropped without posting
            // anything.
            push(app, null);
            push(app, "not json");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(0, events.size());
    }
}
