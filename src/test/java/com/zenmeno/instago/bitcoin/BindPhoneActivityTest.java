/*
 * Drives BindPhoneActivity under Robolectric through one phone binding. A user is logged in and a
 * code is requested for a typed number. The code is then typed and checked, and the screen must
 * finish with result code 1000 while the logged-in user's mobile takes the new number. Each step
 * waits through waitFor, which runs queued main-looper work between polls so that answers posted
 * back to the main thread get handled.
 */
package com.zenmeno.instago.bitcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Binding a phone: the code is requested over the golo3 RPC, then userinfo.bind_tel binds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindPhoneActivityTest {
    /**
     * Applied once around the whole class, so every test here shares one BackendStandIn.
     */
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Polls up to 200 times, 50 ms apart, which is about ten seconds of sleep in all. The
     * condition is checked once more after the loop, so a condition that turns true on the last
     * pass still passes.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    @Test
    public void bindsThePhoneAndReturns1000() throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        UserInfoManager.getInstance().setLoginUserInfo(new JSONObject(
                "{\"user\":{\"user_id\":\"7\",\"user_name\":\"u7\"},\"token\":\"t7\"}"));
        ActivityController<BindPhoneActivity> controller = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        BindPhoneActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.etxt_phone)).setText("13800000001");
        activity.findViewById(R.id.btnReSend).performClick();
        // The resend button turning disabled is the signal this test waits on before it types the
        // code.
        waitFor(() -> !((TextView) activity.findViewById(R.id.btnReSend)).isEnabled());

        ((EditText) activity.findViewById(R.id.etxt_check_code)).setText("123456");
        activity.findViewById(R.id.btnCheckCode).performClick();
        waitFor(activity::isFinishing);
        assertEquals(1000, shadowOf(activity).getResultCode());
        assertEquals("13800000001", UserInfoManager.getInstance().getUserInfo().mobile);
    }
}
