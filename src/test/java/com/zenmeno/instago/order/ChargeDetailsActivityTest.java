/*
 * Opens the fee details of one order through its orderNo extra and waits for the rent total. It
 * then checks the top amounts list: two rows, the first labelled with the rent name.
 */
package com.zenmeno.instago.order;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChargeDetailsActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theFeesOfAnOrderAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeDetailsActivity.class);
        intent.putExtra("orderNo", "O2026121600001");
        ChargeDetailsActivity activity = Robolectric.buildActivity(ChargeDetailsActivity.class, intent).setup().get();
        final TextView rent = (TextView) activity.findViewById(R.id.tv_rent_total);
        // The total is shown with a currency sign and two decimals, e.g. 300 as "¥ 300.00", so the
        // match is on the exact formatted text.
        OldHalf.waitFor("the fee details", () -> "¥ 300.00".contentEquals(rent.getText().toString()));

        ListView top = (ListView) activity.findViewById(R.id.lv_top_amount);
        assertEquals(2, top.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so the ListView needs no layout
        // pass.
        TextView name = (TextView) top.getAdapter().getView(0, null, top).findViewById(R.id.tv_name);
        assertEquals("租金", name.getText().toString());
    }
}
