/*
 * Opens CouponCenterActivity with an empty session token and checks the logout path. The next
 * started screen must be AuthVerficodeActivity, a logout toast must have been shown, and
 * LonginOut.isLoginOut must be set.
 */
package com.zenmeno.instago.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.coupon.CouponCenterActivity;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** errcode 14: the server says the login expired (a request without a session), the app logs out and opens its login. */
@RunWith(RobolectricTestRunner.class)
public class LoginExpiredTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void withoutASessionTheCouponCentreLogsOutToTheLogin() throws Exception {
        OldHalf.start();
        // An empty TOKEN makes the coupon request go out without a session.
        ServerApi.TOKEN = "";
        // isLoginOut is static and outlives a single test, so it is cleared first; otherwise the
        // assertion below could pass on a leftover value.
        LonginOut.isLoginOut = false;
        CouponCenterActivity activity = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        assertEquals(AuthVerficodeActivity.class.getName(), OldHalf.nextStarted(activity).getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("退出登录"));
        assertTrue(LonginOut.isLoginOut);
        // Reset afterwards, so later tests in the same run start with the flag false.
        LonginOut.isLoginOut = false;
    }
}
