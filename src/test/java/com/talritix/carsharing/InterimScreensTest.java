/*
 * Drives InterimActivity in Robolectric for each native screen it can open, picking the screen
 * through the "interim" extra. Results are read from the login fields on AppApplication.Companion,
 * the LiveDataBus channels, toasts, dialogs and the backend's request log. Those login fields are
 * shared between tests, so each test first sets the state it needs, either through loggedIn or
 * through a full SMS login in logIn. Screen changes inside the activity are detected through
 * current, and asynchronous work is waited out with waitFor before anything is asserted.
 */
package com.talritix.carsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talritix.carsharing.common.Constants;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.ui.InterimActivity;
import com.talritix.carsharing.ui.LoginFragment;
import com.talritix.carsharing.ui.LogoffFragment;
import com.talritix.carsharing.ui.MessageListFragment;
import com.talritix.carsharing.utils.LiveDataBus;
import com.velneria.activity.OldHalf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J6-J10 and J16: the native screens InterimActivity opens (login, settings, account deletion, messages, pay). */
@RunWith(RobolectricTestRunner.class)
public class InterimScreensTest extends ShellTestSupport {

    /**
     * setup() runs create, start, resume and visible, so the first navigation has already run when
     * this returns. The extras are added after the "interim" key, so an extras Intent that carries
     * that key replaces it.
     */
    private static InterimActivity open(String interim, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InterimActivity.class).putExtra("interim", interim);
        if (extras != null) i.putExtras(extras);
        return Robolectric.buildActivity(InterimActivity.class, i).setup().get();
    }

    /**
     * The destination on show is the primary navigation fragment of the nav host's child manager,
     * and it changes as the activity navigates.
     */
    private static Fragment current(InterimActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_interim);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Empty strings in all three fields mean logged out, which is the same value the logout tests
     * check for afterwards.
     */
    private static void loggedIn(boolean yes) {
        AppApplication.Companion.setUserId(yes ? "10001" : "");
        AppApplication.Companion.setGoloUserId(yes ? "20001" : "");
        AppApplication.Companion.setToken(yes ? "TOKEN-13800000000" : "");
    }

    /** Logs in on the login screen with the code sent to that phone. */
    private static InterimActivity logIn(String phone) throws Exception {
        // Starts logged out so that the login screen opens and the login state can only come from
        // this login.
        loggedIn(false);
        InterimActivity activity = open(InterimActivity.TO_LOGIN, null);
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        activity.findViewById(R.id.btn_send).performClick();
        // The send button switching to its countdown text (ending "s后重新获取", "s, then request
        // again") marks the code as sent, and only after that is the "code sent" toast checked.
        waitFor(() -> ((android.widget.TextView) activity.findViewById(R.id.btn_send)).getText().toString().endsWith("s后重新获取"));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.ed_code)).setText("1234");
        // Ticking the agreement box first keeps the agreement dialog, seen in
        // loginAsksForTheAgreementFirst, from stopping the login.
        activity.findViewById(R.id.check_box).performClick();
        activity.findViewById(R.id.btn_auth).performClick();
        // A successful login closes the screen, so the activity finishing is the signal that the
        // login call has returned.
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void logInBySmsCode() throws Exception {
        logIn("13800000000");
        // The asserted values are user 10001 and "TOKEN-" followed by the phone used, and the
        // phone itself is stored as well.
        assertEquals("10001", AppApplication.Companion.getUserId());
        assertEquals("TOKEN-13800000000", AppApplication.Companion.getToken());
        assertEquals("13800000000", AppApplication.Companion.getUserPhone());
        // The login result is also posted on LOGIN_SUCCESS as JSON, which WebBridgeTest shows
        // being passed to the page; only its userId part is checked here.
        assertTrue(String.valueOf(LiveDataBus.getInstance().with(Constants.LOGIN_SUCCESS).getValue()).contains("\"userId\":\"10001\""));
    }

    @Test
    public void loginAsksForTheAgreementFirst() throws Exception {
        loggedIn(false);
        InterimActivity activity = open(InterimActivity.TO_LOGIN, null);
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("1380000");
        // A 7-digit number is refused with the "wrong phone number format" toast, and the lines
        // below use an 11-digit one instead.
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.ed_code)).setText("1234");
        activity.findViewById(R.id.btn_auth).performClick();
        // not agreed yet: the dialog asks first, and nobody is logged in
        assertTrue(shows(activity, "同意"));
        assertEquals("", AppApplication.Companion.getUserId());
    }

    @Test
    public void settingsShowTheVersionAndLogOut() throws Exception {
        // Logged in first, so that logout has a user id and token to clear.
        loggedIn(true);
        InterimActivity activity = open(InterimActivity.TO_SETTING, null);
        // The version must appear as exactly "1.0.0", because shows only matches the whole text of
        // a view.
        assertTrue(shows(activity, "1.0.0"));
        activity.findViewById(R.id.logout_button).performClick();
        // Logout asks for confirmation first; the latest alert dialog is that prompt, and its
        // positive button confirms.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After logout the activity navigates on to the login screen instead of finishing.
        waitFor(() -> current(activity) instanceof LoginFragment);
        assertEquals("", AppApplication.Companion.getUserId());
        assertEquals("", AppApplication.Companion.getToken());
        // The bus is set to "", the same value WebBridgeTest posts to make the page run loginOut.
        assertEquals("", LiveDataBus.getInstance().with(Constants.LOGIN_SUCCESS).getValue());
    }

    @Test
    public void deleteTheAccountBySmsCode() throws Exception {
        logIn("13511112222"); // a second phone: its own is asked for
        // Taken after the login, so the OldHalf.request check below is read against this mark
        // rather than against the login's traffic.
        long[] mark = OldHalf.mark();
        // A new activity is needed because the login screen finished; the login state it left
        // behind is what the settings screen reads.
        InterimActivity activity = open(InterimActivity.TO_SETTING, null);
        activity.findViewById(R.id.tv_logoff).performClick();
        waitFor(() -> current(activity) instanceof LogoffFragment);
        activity.findViewById(R.id.bn_commit).performClick();
        // Commit calls userLogoutValid.do and answers with a dialog, so a showing dialog means
        // that request has come back.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(OldHalf.request(mark, "userLogoutValid.do").contains("mobileAccount=13511112222"));
        // errcode 2: the user confirms, then the code is sent to the phone the user table holds
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The masked number keeps the first three and last four digits, so 13511112222 becomes
        // 135****2222; the countdown text shows that the code was sent.
        waitFor(() -> shows(activity, "135****2222") && shows(activity, "后重新获取"));

        ((EditText) text(activity, "135****2222").getRootView().findViewById(R.id.et_code)).setText("1234");
        // The code was typed into the field found from the root of the masked-number view, which
        // may be a dialog's window rather than the activity's; "确认注销" (confirm deletion) is then
        // tapped.
        text(activity, "确认注销").performClick();
        // cl_logoff becoming visible shows the deletion went through, and "logoff" is posted on
        // the ACTION channel.
        waitFor(() -> activity.findViewById(R.id.cl_logoff).getVisibility() == View.VISIBLE);
        assertEquals("logoff", LiveDataBus.getInstance().with(Constants.ACTION).getValue());
    }

    @Test
    public void messageTypesLeadToTheirMessages() throws Exception {
        loggedIn(true);
        InterimActivity activity = open(InterimActivity.TO_MESSAGE, null);
        // The row text, unread count included, must match in full, because text finds exact
        // matches only.
        waitFor(() -> shows(activity, "订单消息（2条未读）"));
        // Marked after the type list has loaded, so the paging check below sees only what the list
        // screen requested.
        long[] mark = OldHalf.mark();
        text(activity, "订单消息（2条未读）").performClick();
        waitFor(() -> current(activity) instanceof MessageListFragment && shows(activity, "订单已确认"));
        assertTrue(shows(activity, "还车提醒"));
        // page 0 held fewer than 10: the list ends there, each message shown once
        OldHalf.settle();
        // Exactly 2 items: each message appears once, with no repeat of page 0.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertFalse(String.join("\n", BackendStandIn.requestsSince(mark)).contains("pageIndex=1"));
    }

    @Test
    public void payScreenCountsDownAndAlipayCancelIsAFailure() throws Exception {
        loggedIn(true);
        // 1000 × 60 × 30 = 1,800,000 ms, or 30 minutes, which the screen shows as "30分0秒" (30 min
        // 0 s).
        Intent extras = new Intent().putExtra("money", "88.00").putExtra("orderNo", "O-1001")
                .putExtra("payPriceType", "1").putExtra("CountDownTime", 1000L * 60 * 30);
        InterimActivity activity = open(InterimActivity.TO_PAY, extras);
        // The amount is shown with the ￥ sign, and the countdown starts at whole minutes.
        waitFor(() -> shows(activity, "￥88.00") && shows(activity, "30分0秒"));
        activity.findViewById(R.id.ll_alipay).performClick();
        // the Alipay stand-in answers "cancelled by the user": no payment is made
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment must leave the pay screen open.
        assertTrue(!activity.isFinishing());
    }
}
