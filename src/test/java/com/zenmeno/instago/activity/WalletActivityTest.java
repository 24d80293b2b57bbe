/*
 * Opens the wallet screen and waits for the total earnings to read 1288.50 with the yuan suffix.
 * It then drives the activity through pause, stop and destroy so the screen ends inside the test.
 */
package com.zenmeno.instago.activity;

import android.widget.TextView;

import com.velneria.activity.OldHalf;
import com.renvenix.golo3.R;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theWalletShowsTheTotalEarnings() throws Exception {
        // The controller is kept, not just the activity, so the lifecycle can be run down to
        // destroy at the end.
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity activity = controller.get();
        final TextView total = (TextView) activity.findViewById(R.id.tv_allIncome);
        OldHalf.waitFor("the total earnings", () -> "1288.50元".contentEquals(total.getText()));
        OldHalf.settle(); // the earnings list answers too, before the screen ends
        controller.pause().stop().destroy();
    }
}
