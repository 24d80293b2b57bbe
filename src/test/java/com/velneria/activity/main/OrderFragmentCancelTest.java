package com.velneria.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.net.result.OrderForOwnerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders tab's steps that change the stand-in's orders (so they live apart from OrderFragmentTest): an order left
 * unpaid is cancelled when its time runs out, the owner refuses a renewal, and the renter is asked for the deposit of an
 * order moved on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderFragmentCancelTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    private ActivityController<GoloMainActivity> main;
    private ListView orders;

    @Before
    public void start() throws Exception {
        OldHalf.start();
        OldHalf.signIn();
        main = OldHalf.ordersTab(8);
        orders = main.get().findViewById(R.id.listItem);
    }

    @After
    public void logOut() {
        main.pause().stop().destroy(); // the list's countdowns stop with it
        OldHalf.signOut();
    }

    private OrderForOwnerBean order(int position) {
        return (OrderForOwnerBean) orders.getAdapter().getItem(position);
    }

    @Test
    public void anOrderLeftUnpaidIsCancelledWhenItsTimeRunsOut() throws Exception {
        long[] mark = OldHalf.mark();
        assertEquals(2, order(4).getStatus());

        // the five minutes to pay pass, a second at a time as the list counts them
        for (int second = 0; second <= 305; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertTrue(OldHalf.request(mark, "cancelOrderForAuto.do").contains("NO20261216005"));
        OldHalf.request(mark, "getVehicleOrders.do"); // cancelled, the list reloads
        OldHalf.waitFor("the order cancelled", () -> order(4).getStatus() == 11);
        assertEquals(1, order(3).getStatus()); // an order with time left stays
    }

    @Test
    public void theOwnerRefusesARenewal() throws Exception {
        long[] mark = OldHalf.mark();
        View row = OldHalf.row(orders, 5);

        OldHalf.click(row.findViewById(R.id.tv_confirm_order));
        AlertDialog renewal = (AlertDialog) ShadowDialog.getLatestDialog();
        OldHalf.click(renewal.getButton(DialogInterface.BUTTON_NEGATIVE));

        assertTrue(OldHalf.request(mark, "refuseContinuationOrder.do").contains("orderNo=NO20261216006"));
        OldHalf.waitFor("the renewal answered", () -> "0".equals(order(5).getOrderProlongAutoCountDown()));
        assertEquals("拒绝续单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRenterPaysTheDepositOfAnOrderWaitingForItsCar() throws Exception {
        // accepted and its rent paid: the operators' step moves it on (the pay stand-in answers unpaid)
        assertEquals(200, BackendStandIn.operator("admin/order/status?orderNo=NO20261216003&status=3"));
        OldHalf.click(main.get().findViewById(R.id.ll_all));
        OldHalf.waitFor("the order waiting for its car", () -> order(2).getStatus() == 3);
        View row = OldHalf.row(orders, 2);
        assertEquals("支付押金", ((TextView) row.findViewById(R.id.tv_confirm_order)).getText().toString());

        OldHalf.click(row.findViewById(R.id.tv_confirm_order));
        AlertDialog deposit = (AlertDialog) ShadowDialog.getLatestDialog();
        OldHalf.click(deposit.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent pay = OldHalf.nextStarted(main.get());
        assertEquals(RechargePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("NO20261216003", pay.getStringExtra("orderNo"));
        assertEquals("2", pay.getStringExtra("payPriceType"));
        assertEquals("3000.00", pay.getStringExtra("money"));
    }
}
