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

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theWalletShowsTheTotalEarnings() throws Exception {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.tv_allIncome);
        OldHalf.waitFor("the total earnings", () -> "1288.50元".contentEquals(total.getText()));
    }
}
