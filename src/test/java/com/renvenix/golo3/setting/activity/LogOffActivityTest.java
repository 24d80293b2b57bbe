/*
 * Drives LogOffActivity with a token and phone set in ServerApi's statics. Commit shows a
 * confirmation AlertDialog, and its negative button leads to the SMS code request and a code
 * dialog. The typed code's commit sends the account deletion and shows the result panel. The
 * second test checks that after one code dialog is closed, a second one still lets the resend link
 * send a new code. codeDialog holds the tap, confirm and wait steps both tests share.
 */
package com.renvenix.golo3.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * 注销账号: the check asks to confirm (errcode 2), the SMS code is sent, and the code typed deletes the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogOffActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theCodeTypedDeletesTheAccount() throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        // These statics are set before the activity is built so its requests carry this token and
        // phone, and the phone is checked in the log below.
        ServerApi.TOKEN = "tok-3";
        ServerApi.USER_PHONE = "13800000003";
        long[] mark = {BackendStandIn.log().length()};
        LogOffActivity activity = Robolectric.buildActivity(LogOffActivity.class).setup().get();

        // Commit asks the backend first, and the confirmation only appears with that answer, so
        // the test waits for a showing AlertDialog.
        activity.findViewById(R.id.bn_commit).performClick();
        OldHalf.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        OldHalf.waitFor("the code dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et_code)).setText("1234");
        code.findViewById(R.id.bncodecommit).performClick();
        OldHalf.waitFor("the result panel", () -> activity.findViewById(R.id.rl_result).getVisibility() == View.VISIBLE);

        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        // The code must have been sent with type=3, and the typed 1234 must reach logoutForUser.do
        // as validateCode.
        assertTrue(requests, requests.contains("sendCode.do") && requests.contains("type=3"));
        assertTrue(requests, requests.contains("logoutForUser.do") && requests.contains("validateCode=1234"));
        assertTrue(requests, requests.contains("mobileAccount=13800000003"));
        // Once the result panel shows, the apply panel must be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_apply).getVisibility());
    }

    @Test
    public void theCodeCanBeAskedForAgainInASecondCodeDialog() throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        ServerApi.TOKEN = "tok-3";
        ServerApi.USER_PHONE = "13800000003";
        LogOffActivity activity = Robolectric.buildActivity(LogOffActivity.class).setup().get();

        Dialog first = codeDialog(activity);
        // This advances the main looper's clock past a minute before the first dialog is closed.
        // The same is done for the second dialog before its resend link is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Closing the first dialog means the flow must start again from the commit button.
        first.findViewById(R.id.iv_close).performClick();
        Dialog second = codeDialog(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        // The mark is taken just before the resend tap, so the request found is the resend's and
        // not the first send's.
        long[] mark = OldHalf.mark();
        second.findViewById(R.id.tv_resend).performClick();
        assertTrue(OldHalf.request(mark, "sendCode.do").contains("type=3"));
    }

    /** 注销 tapped and confirmed: the code dialog that the sent code opens. */
    private static Dialog codeDialog(LogOffActivity activity) throws Exception {
        activity.findViewById(R.id.bn_commit).performClick();
        // The wait also needs the negative button, because AlertDialog's getButton gives null
        // until the dialog's content has been created.
        OldHalf.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // isShowing is checked as well because, after a close, the latest dialog can still be the
        // closed first one, which also has et_code.
        OldHalf.waitFor("the code dialog", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        return ShadowDialog.getLatestDialog();
    }
}
