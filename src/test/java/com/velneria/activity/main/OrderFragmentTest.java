package com.velneria.activity.main;

import android.content.Intent;
import android.widget.ListView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.zenmeno.instago.net.api.ServerApi;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderFragmentTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        // logged in as the car-sharing login screen leaves it
        ServerApi.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ServerApi.setTOKEN(RuntimeEnvironment.getApplication(), "TOKEN-13800000000");
    }

    @After
    public void logOut() {
        ServerApi.USER_ID = "";
        ServerApi.TOKEN = "";
    }

    @Test
    public void theOrdersAreListedAndOneOpensItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 1);
        GoloMainActivity activity = Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
        ListView orders = activity.findViewById(R.id.listItem);
        OldHalf.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 2);
        OldHalf.layout(activity);

        orders.getChildAt(0).findViewById(R.id.ll_order_item).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").contains("NO20261216001"));
    }

    @Test
    public void aTenantWhoseDepositIsPaidTakesTheCar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 1);
        GoloMainActivity activity = Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
        ListView orders = activity.findViewById(R.id.listItem);
        OldHalf.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 2);
        OldHalf.layout(activity);
        long[] mark = {BackendStandIn.log().length()};

        orders.getChildAt(0).findViewById(R.id.tv_confirm_order).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(TenantTakeCarUpImageActivity.class.getName(), next.getComponent().getClassName());
        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(requests, requests.contains("updateOrderForTenantGet.do") && requests.contains("NO20261216001"));
    }
}
