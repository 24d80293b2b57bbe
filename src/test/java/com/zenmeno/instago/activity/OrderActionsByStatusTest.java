package com.zenmeno.instago.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.GoloMainActivity;
import com.zenmeno.instago.tenant.TenantTakeCarUpImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * An order's detail (J1) offers the actions of its status: the renter picks the car up, and the order is then rented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderActionsByStatusTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        OldHalf.signIn();
    }

    @After
    public void logOut() {
        OldHalf.signOut();
    }

    @Test
    public void aPickedUpOrderIsRented() throws Exception {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 1);
        ActivityController<GoloMainActivity> main = Robolectric.buildActivity(GoloMainActivity.class, tab).setup();
        ListView orders = main.get().findViewById(R.id.listItem);
        OldHalf.waitFor("the orders", () -> orders.getAdapter() != null && orders.getAdapter().getCount() == 8);
        main.pause().stop().destroy(); // its EventBus subscription would take later tests' sticky events

        OrderDetailActivity toPickUp = detail("NO20261216001", "待取车");
        TextView confirm = toPickUp.findViewById(R.id.btn_confirm);
        assertEquals("取车", confirm.getText().toString());
        OldHalf.click(confirm);
        Intent photos = OldHalf.nextStarted(toPickUp);
        assertEquals(TenantTakeCarUpImageActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("takeCar", photos.getStringExtra("takeOrReturn"));

        OrderDetailActivity rented = detail("NO20261216001", "租赁中");
        assertEquals(View.GONE, rented.findViewById(R.id.btn_confirm).getVisibility());
    }

    private OrderDetailActivity detail(String orderNo, String status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderNo", orderNo).putExtra("orderIdentityType", 1);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView shown = activity.findViewById(R.id.tv_order_status);
        OldHalf.waitFor("status " + status, () -> status.contentEquals(shown.getText()));
        return activity;
    }
}
