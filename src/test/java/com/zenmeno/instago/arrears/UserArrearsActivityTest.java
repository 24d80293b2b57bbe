package com.zenmeno.instago.arrears;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.activity.Wait;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserArrearsActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theUnpaidTotalGoesToThePayScreenAsArrears() throws Exception {
        UserArrearsActivity activity = Robolectric.buildActivity(UserArrearsActivity.class).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.entry_recange);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rl_container);
        Wait.until("the arrears to load", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("120.00", total.getText().toString());

        Wait.click(activity.findViewById(R.id.goto_pay));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("120.00", pay.getStringExtra("money"));
        assertEquals("UserArrearsActivity", pay.getStringExtra("activity"));
        assertEquals("2", pay.getStringExtra("orderType"));
    }
}
