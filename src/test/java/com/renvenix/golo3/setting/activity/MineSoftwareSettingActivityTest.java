/*
 * Drives MineSoftwareSettingActivity with a logged-in session set in statics and preferences. It
 * taps each row and checks the intent that row started. Then it confirms log-out and checks that
 * the session statics and the ISLOGIN flag are cleared and the code login screen is started.
 */
package com.renvenix.golo3.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;
import com.velneria.activity.OldHalf;
import com.velneria.activity.WebWiewActivity;
import com.vondear.rxtool.RxSPTool;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 软件设置: complaint page, call, delete account, and the log-out that clears the session and opens the code login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineSoftwareSettingActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void rowsOpenTheirPagesAndLogOutClearsTheSession() throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        // The flag is reset to false so a value left by an earlier test in this JVM does not carry
        // into the log-out being tested.
        LonginOut.isLoginOut = false;
        ServerApi.TOKEN = "tok-9";
        // User id 9 must appear in the complaint page URL checked below, as id=9.
        ServerApi.USER_ID = "9";
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "ISLOGIN", true);
        MineSoftwareSettingActivity activity = Robolectric.buildActivity(MineSoftwareSettingActivity.class).setup().get();

        OldHalf.clickText(activity, "投诉建议");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebWiewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("WEBURL").endsWith("complaintsAndAdvise/index?id=9"));
        Thread.sleep(600); // the rows drop a tap within half a second of the last (by the wall clock)
        OldHalf.clickText(activity, "联系我们");
        // The contact row starts a dial intent rather than one of the app's screens, so its action
        // is checked instead of a class name.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.tv_logoff).performClick();
        assertEquals(LogOffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.logout_button).performClick();
        // The confirmation is read straight after the tap, so it has to be shown synchronously.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Log-out ends by finishing the activity, and only then are the next screen and the
        // cleared session checked.
        OldHalf.waitFor("the log-out", activity::isFinishing);
        assertEquals(AuthVerficodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After log-out TOKEN is the empty string while USER_PHONE is null, and each is checked as
        // it stands.
        assertEquals("", ServerApi.TOKEN);
        assertEquals(null, ServerApi.USER_PHONE);
        assertFalse(RxSPTool.getBoolean(activity, "ISLOGIN"));
    }
}
