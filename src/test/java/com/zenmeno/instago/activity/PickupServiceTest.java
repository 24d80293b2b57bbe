/*
 * Loads an order's detail, taps its pickup-service row and builds PickupDetailActivity from the
 * intent that click started, then checks the tip, the delivery address and the price shown.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.widget.TextView;

import com.velneria.activity.OldHalf;
import com.renvenix.golo3.R;
import com.zenmeno.instago.order.pickupService.PickupDetailActivity;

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
public class PickupServiceTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theDoorDeliveryOfAnOrderIsShownToTheRenter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderNo", "O2026121600001");
        intent.putExtra("orderIdentityType", 1);
        final OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        final TextView status = (TextView) order.findViewById(R.id.tv_order_status);
        // Any non-empty status counts as loaded here; unlike the payment flow, the exact status
        // does not matter.
        OldHalf.waitFor("the order to load", () -> status.getText().length() > 0);

        OldHalf.click(order.findViewById(R.id.rl_pickup_service));
        Intent pickup = shadowOf(order).getNextStartedActivity();
        assertEquals(PickupDetailActivity.class.getName(), pickup.getComponent().getClassName());

        // Robolectric does not launch started intents, so the next screen is built by hand from
        // the recorded intent, carrying whatever extras the detail put in.
        PickupDetailActivity detail = Robolectric.buildActivity(PickupDetailActivity.class, pickup).setup().get();
        assertEquals("该车辆车主提供免费取送车服务", ((TextView) detail.findViewById(R.id.tip)).getText().toString());
        assertEquals("深圳市南山区科技园", ((TextView) detail.findViewById(R.id.tv_address_song)).getText().toString());
        // A free service shows its price as "¥ 0", with a space and no decimals, unlike the
        // two-decimal amounts elsewhere.
        assertEquals("¥ 0", ((TextView) detail.findViewById(R.id.tv_price_song)).getText().toString());
    }
}
