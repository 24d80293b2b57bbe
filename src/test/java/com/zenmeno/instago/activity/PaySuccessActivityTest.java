/*
 * Opens the pay-success screen for an amount of 360, checks the formatted amount, waits for the
 * reward coupon row, claims it and follows the same button to MyCouponActivity.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velneria.activity.OldHalf;
import com.renvenix.golo3.R;
import com.zenmeno.instago.coupon.MyCouponActivity;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theRewardCouponIsClaimedAndThenShownInMyCoupons() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class);
        intent.putExtra("amount", "360");
        intent.putExtra("fromType", 1);
        final PaySuccessActivity activity = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        // The amount extra "360" is shown as ￥360.00, with the currency sign and two decimals
        // added by the screen.
        assertEquals("￥360.00", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        // The coupon row is polled until visible; its title is read only after that.
        OldHalf.waitFor("the reward coupon", () -> activity.findViewById(R.id.rl_coupon).getVisibility() == View.VISIBLE);
        assertEquals("10元租车券", ((TextView) activity.findViewById(R.id.tv_coupon_title)).getText().toString());

        final TextView take = (TextView) activity.findViewById(R.id.tv_take);
        OldHalf.click(take);
        // The same TextView changes role: after a successful claim its text switches to 去查看, and
        // the second click opens the coupon list instead of claiming again.
        OldHalf.waitFor("the claim", () -> "去查看".contentEquals(take.getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        OldHalf.click(take);
        assertEquals(MyCouponActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
