/*
 * Loads an unpaid order's detail as identity 1, waits for its status text, then taps the confirm
 * button and checks that the pay screen gets the order number, amount and price type.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.widget.Button;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void anUnpaidOrderIsPaidFromItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderNo", "O2026121600001");
        intent.putExtra("orderIdentityType", 1);
        final OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        final TextView status = (TextView) activity.findViewById(R.id.tv_order_status);
        // The status is filled in after setup returns, so it is polled rather than read at once.
        OldHalf.waitFor("the order to load", () -> "待付款".contentEquals(status.getText()));

        Button confirm = (Button) activity.findViewById(R.id.btn_confirm);
        assertEquals("付款", confirm.getText().toString());
        OldHalf.click(confirm);

        // The click starts the pay screen at once, so the intent is read without a wait.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("O2026121600001", pay.getStringExtra("orderNo"));
        // money and payPriceType travel as strings: "360.00" with two decimals and "1", not
        // numbers.
        assertEquals("360.00", pay.getStringExtra("money"));
        assertEquals("1", pay.getStringExtra("payPriceType"));
    }
}
