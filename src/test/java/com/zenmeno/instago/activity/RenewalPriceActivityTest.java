/*
 * Loads the renewal price for an order, waits for the total, taps pay and checks that the intent
 * started for a result goes to RenewalResultActivity with a failed outcome.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.widget.TextView;

import com.velneria.activity.OldHalf;
import com.renvenix.golo3.R;
import com.zenmeno.instago.renewal.RenewalResultActivity;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RenewalPriceActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aRenewalNotPaidInAlipayShowsTheFailureScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenewalPriceActivity.class);
        intent.putExtra(RenewalPriceActivity.INTENT_KEY_IN_ORDER_NO, "O2026121600001");
        final RenewalPriceActivity activity = Robolectric.buildActivity(RenewalPriceActivity.class, intent).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.tvTotalFee);
        // The total shows as "200" with no decimals, unlike the other amounts in these screens; it
        // is polled because it is filled in after setup.
        OldHalf.waitFor("the renewal price", () -> "200".contentEquals(total.getText()));

        OldHalf.click(activity.findViewById(R.id.btnToPay));
        final ShadowActivity shadow = shadowOf(activity);
        // Polls the for-result queue, which holds only activities started with
        // startActivityForResult.
        OldHalf.waitFor("the payment result", () -> shadow.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult result = shadow.getNextStartedActivityForResult();
        assertEquals(RenewalResultActivity.class.getName(), result.intent.getComponent().getClassName());
        // The default of true makes a missing extra fail the check, so the screen must set
        // operation_result to false explicitly.
        assertFalse(result.intent.getBooleanExtra("operation_result", true));
    }
}
