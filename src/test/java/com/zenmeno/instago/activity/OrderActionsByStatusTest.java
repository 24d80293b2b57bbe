/*
 * Each test signs in through OldHalf, visits the orders tab and opens OrderDetailActivity for one
 * order, waiting until the status text matches before reading the confirm button. The renter test
 * follows the button to the photo screen and reopens the detail to see the new status; the owner
 * test first moves its order on through BackendStandIn.operator and then watches the same screen's
 * status change after the click.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.tenant.TenantTakeCarUpImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * An order's detail (J1) offers the actions of its status: the renter picks the car up, and the order is then rented;
 * the owner takes back a returned car, and the order is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderActionsByStatusTest {
    /**
     * The rule is static, so both tests share one BackendStandIn.
     */
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        OldHalf.signIn();
    }

    @After
    public void logOut() {
        // Signs out after each test, so the next test's signIn starts from a signed-out state.
        OldHalf.signOut();
    }

    @Test
    public void aPickedUpOrderIsRented() throws Exception {
        listOrders();

        // Identity 1 is used for the renter's order and 2 for the owner's, matching the two flows
        // in this class.
        OrderDetailActivity toPickUp = detail("NO20261216001", 1, "待取车");
        TextView confirm = toPickUp.findViewById(R.id.btn_confirm);
        assertEquals("取车", confirm.getText().toString());
        OldHalf.click(confirm);
        // The pick-up click starts the photo screen in its takeCar mode; the move to rented is
        // checked by loading the detail again, not on this instance.
        Intent photos = OldHalf.nextStarted(toPickUp);
        assertEquals(TenantTakeCarUpImageActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("takeCar", photos.getStringExtra("takeOrReturn"));

        OrderDetailActivity rented = detail("NO20261216001", 1, "租赁中");
        // A rented order offers the renter no action here, so the confirm button is gone rather
        // than just disabled.
        assertEquals(View.GONE, rented.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void theOwnerTakesBackAReturnedCarAndTheOrderIsDone() throws Exception {
        listOrders();
        // the renter has returned the car: the operators' step moves the order on
        assertEquals(200, BackendStandIn.operator("admin/order/status?orderNo=NO20261101002&status=7"));

        OrderDetailActivity toTakeBack = detail("NO20261101002", 2, "待收车");
        TextView confirm = toTakeBack.findViewById(R.id.btn_confirm);
        assertEquals("确定收车", confirm.getText().toString());
        OldHalf.click(confirm);

        TextView shown = toTakeBack.findViewById(R.id.tv_order_status);
        // Unlike the renter flow, this activity updates its own status text after the click, so
        // the test polls it instead of reopening the screen.
        OldHalf.waitFor("the order done", () -> "已完成".contentEquals(shown.getText()));
    }

    /**
     * Visits the orders tab and tears it down straight away, so no instance of it stays alive into
     * the detail checks.
     */
    private void listOrders() throws Exception {
        OldHalf.ordersTab(8).pause().stop().destroy(); // its EventBus subscription would take later tests' sticky events
    }

    /**
     * Builds a fresh detail screen for the order and identity and polls until its status text
     * equals status; contentEquals compares the CharSequence without calling toString.
     */
    private OrderDetailActivity detail(String orderNo, int identity, String status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderNo", orderNo).putExtra("orderIdentityType", identity);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView shown = activity.findViewById(R.id.tv_order_status);
        OldHalf.waitFor("status " + status, () -> status.contentEquals(shown.getText()));
        return activity;
    }
}
