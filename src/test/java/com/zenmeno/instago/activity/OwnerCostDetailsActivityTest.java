/*
 * Opens the cost screen for one order, polls until the income line shows the expected text, then
 * checks that the share list has one row and reads the deposit line.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The owner's income of an order (J11): the shares of each fee, and the income not yet paid out as the expected sum.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerCostDetailsActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void anIncomeNotYetSplitShowsWhatIsExpected() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerCostDetailsActivity.class).putExtra("orderNo", "O2026121600001");
        OwnerCostDetailsActivity activity = Robolectric.buildActivity(OwnerCostDetailsActivity.class, intent).setup().get();
        final TextView income = (TextView) activity.findViewById(R.id.tv_real_income);
        // The income line is the one waited on; the list and deposit checks below read without
        // waiting and rely on this wait.
        OldHalf.waitFor("the income", () -> "暂未分账，预计240.00元".contentEquals(income.getText()));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.lv_sub_account)).getAdapter().getItemCount());
        // Amounts keep two decimals with the 元 suffix, as in 3000.00元, while the income line folds
        // its sum into a sentence.
        assertEquals("3000.00元", ((TextView) activity.findViewById(R.id.tv_vehicle_deposit)).getText().toString());
    }
}
