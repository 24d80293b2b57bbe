/*
 * Checks that cancelling an unpaid tenant order produces arrears that the arrears screen totals
 * and hands to the pay screen. The order detail screen is loaded, cancelled through its
 * confirmation dialog, and the cancel request is awaited in the recorded traffic. A fresh arrears
 * screen is then opened, its total is compared with its row count, and the intent its pay button
 * starts is inspected.
 */
package com.zenmeno.instago.arrears;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.activity.OrderDetailActivity;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.velneria.activity.OldHalf;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserArrearsActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aCancelsPenaltyBecomesArrearsPaidOnThePayScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderNo", "O2026121600001");
        intent.putExtra("orderIdentityType", 1);
        long[] mark = {0};
        // Priming call that moves the mark past earlier requests, so only this order's traffic is
        // searched.
        BackendStandIn.requestsSince(mark);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        final TextView status = (TextView) order.findViewById(R.id.tv_order_status);
        OldHalf.waitFor("the order to load", () -> "待付款".contentEquals(status.getText()));
        OldHalf.click(order.findViewById(R.id.btn_cancel));
        // The dialog is matched as the framework AlertDialog, not the support one, before its
        // positive button is taken.
        OldHalf.waitFor("the cancel question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        OldHalf.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A copy of the mark is passed on each poll, so every check scans from the same starting
        // point. If the shared mark were passed, a poll could move it past the cancel request and
        // later polls would miss it.
        OldHalf.waitFor("the cancel to go through", () -> String.join("\n", BackendStandIn.requestsSince(new long[]{mark[0]}))
                .contains("updateOrderForTenantCancel.do"));

        UserArrearsActivity activity = Robolectric.buildActivity(UserArrearsActivity.class).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.entry_recange);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rl_container);
        OldHalf.waitFor("the arrears to load", () -> list.getAdapter().getItemCount() >= 1);
        // Each arrears row is worth 50 with two decimals. One row gives "50.00" and three give
        // "150.00".
        assertEquals(list.getAdapter().getItemCount() * 50 + ".00", total.getText().toString());

        OldHalf.click(activity.findViewById(R.id.goto_pay));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargePayActivity.class.getName(), pay.getComponent().getClassName());
        // The money extra must equal the displayed total text exactly, so the pay screen receives
        // the same string shown.
        assertEquals(total.getText().toString(), pay.getStringExtra("money"));
        assertEquals("UserArrearsActivity", pay.getStringExtra("activity"));
        assertEquals("2", pay.getStringExtra("orderType"));
    }
}
