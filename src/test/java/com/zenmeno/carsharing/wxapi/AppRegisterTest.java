/*
 * Checks that exactly one receiver answers WeChat's refresh action and that it is AppRegister,
 * then delivers the broadcast to it.
 */
package com.zenmeno.carsharing.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * WeChat's refresh broadcast reaches AppRegister, which registers the app with WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppRegisterTest {
    @Test
    public void weChatRefreshRegistersTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // Robolectric resolves receivers from the manifest; a count of 1 means no other receiver
        // also claims this action.
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(refresh);
        assertEquals(1, receivers.size());
        assertEquals(AppRegister.class, receivers.get(0).getClass());
        app.sendBroadcast(refresh);
        // No assertion follows: the test passes if the receiver handles the broadcast without
        // throwing while the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
