/*
 * Tests the mine tab of GoloMainActivity, opened with index 3 and idled so its content is in
 * place. Its entries must start the help centre, the invite page, the driving-licence step, the
 * coupon list and the settings. Logging out from settings must return to home without reusing the
 * token. Tests that need a user call OldHalf.signIn and call signOut in finally, so a failed
 * assertion does not leave the next test signed in.
 */
package com.velneria.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.setting.activity.MineSoftwareSettingActivity;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.mine.helpcenter.HelpCenterActivity;
import com.zenmeno.instago.authentication.NewDriverActivity;
import com.zenmeno.instago.coupon.MyCouponActivity;
import com.zenmeno.instago.net.LonginOut;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineFragmentTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void theHelpCentreOpensFromTheMineTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 3);
        GoloMainActivity activity = Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        OldHalf.clickText(activity, "帮助中心");

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(HelpCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void inviteFriendsOpensTheInvitePageOfTheUser() throws Exception {
        OldHalf.signIn();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 3);
            GoloMainActivity activity = Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
            ShadowLooper.idleMainLooper();

            OldHalf.clickText(activity, "邀请好友");

            Intent next = OldHalf.nextStarted(activity);
            assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("邀请有礼", next.getStringExtra("jumpTo"));
            // The invite URL extra ends with the user id 10001. Building H5WebWiewActivity from
            // the same intent shows, through getWebUrl, the full address the screen opens.
            assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").endsWith("10001"));
            // a path of the server's H5 pages: opened under its host
            String page = Robolectric.buildActivity(H5WebWiewActivity.class, next).setup().get().getWebUrl();
            assertTrue(page, page.startsWith("https://") && page.endsWith("newIreward?userId=10001"));
        } finally {
            OldHalf.signOut();
        }
    }

    private static GoloMainActivity openMine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 3);
        GoloMainActivity activity = Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theIdentityUnderReviewIsShownAndItsTapGoesOnToTheDrivingLicence() throws Exception {
        OldHalf.signIn();
        try {
            GoloMainActivity activity = openMine();
            TextView status = activity.findViewById(R.id.tv_anthencation);
            // The status text arrives after setup, so the test polls until it reads 身份证审核中 before
            // tapping it.
            OldHalf.waitFor(() -> "身份证审核中".contentEquals(status.getText()));

            status.performClick();

            Intent next = OldHalf.nextStarted(activity);
            assertEquals(NewDriverActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            OldHalf.signOut();
        }
    }

    @Test
    public void theCouponItemCountsTheCouponsAndOpensThem() throws Exception {
        OldHalf.signIn();
        try {
            GoloMainActivity activity = openMine();
            View items = activity.findViewById(R.id.item_layout);
            // The count text 2张优惠券 appears later under item_layout, so the test waits for it
            // before clicking the item by its 优惠券 text.
            OldHalf.waitFor(() -> OldHalf.textShown(items, "2张优惠券"));

            OldHalf.clickText(items, "优惠券");

            Intent next = OldHalf.nextStarted(activity);
            assertEquals(MyCouponActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            OldHalf.signOut();
        }
    }

    @Test
    public void theSettingsOpenFromTheMineTab() throws Exception {
        GoloMainActivity activity = openMine();

        OldHalf.clickText(activity, "设置");

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(MineSoftwareSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void afterLoggingOutNoRequestLeavesWithTheOldToken() throws Exception {
        OldHalf.signIn();
        // isLoginOut is static, so it is cleared both before the test and in finally; otherwise a
        // value set by this log-out could carry into other tests.
        LonginOut.isLoginOut = false;
        try {
            GoloMainActivity activity = openMine();
            OldHalf.clickText(activity, "设置");
            MineSoftwareSettingActivity settings = Robolectric.buildActivity(MineSoftwareSettingActivity.class,
                    OldHalf.nextStarted(activity)).setup().get();
            // Settling before the mark puts the requests from opening the tab and settings behind
            // it, so only requests caused by the log-out are checked.
            OldHalf.settle();
            long[] mark = OldHalf.mark();

            settings.findViewById(R.id.logout_button).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The settings screen finishing is taken as the sign that the log-out has gone
            // through.
            OldHalf.waitFor("the log-out", settings::isFinishing);
            OldHalf.settle();

            // After log-out the main screen is back on home and getCityList.do has been requested
            // again. No request after the mark may contain the signed-in token string.
            assertEquals(GoloMainActivity.TAB_HOME, activity.getCurrentTab());
            String sent = String.join("\n", BackendStandIn.requestsSince(mark));
            assertTrue(sent, sent.contains("getCityList.do"));
            assertFalse(sent, sent.contains("TOKEN-13800000000"));
        } finally {
            OldHalf.signOut();
            LonginOut.isLoginOut = false;
        }
    }
}
