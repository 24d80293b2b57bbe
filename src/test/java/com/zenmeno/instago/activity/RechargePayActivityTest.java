/*
 * Opens the payment screen with the extras the order detail hands to it, taps the Alipay row and
 * waits for the failure toast, then checks that the screen stays open with a cancelled result.
 */
package com.zenmeno.instago.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velneria.activity.OldHalf;
import com.renvenix.golo3.R;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargePayActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aRentPaymentCancelledInAlipayIsReportedAsFailed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargePayActivity.class);
        intent.putExtra("orderNo", "O2026121600001");
        intent.putExtra("money", "360.00");
        intent.putExtra("payPriceType", "1");
        intent.putExtra("CountDownTime", -1L);
        RechargePayActivity activity = Robolectric.buildActivity(RechargePayActivity.class, intent).setup().get();
        // "360.00" from the extras is rendered as "¥ 360.00", with a space after the sign.
        assertEquals("¥ 360.00", ((TextView) activity.findViewById(R.id.tv_money_count)).getText().toString());

        OldHalf.click(activity.findViewById(R.id.rl_alipay));
        // Alipay's answer comes back after the click, so the test polls the latest toast until it
        // reads 支付失败.
        OldHalf.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse("the order is not taken as paid", activity.isFinishing());
        // RESULT_CANCELED is 0, also the default when no result is set, so this passes both when
        // the screen sets a cancel and when it sets nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
