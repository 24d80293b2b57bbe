/*
 * Opens the map search screen with a starting address, city and coordinates, then types a place
 * name into the search box. It picks the first result and expects the screen to finish with
 * RESULT_OK, carrying that place's address and the city.
 */
package com.zenmeno.instago.baiduMap;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aPlaceFoundByNameInTheCityIsReturned() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMapActivity.class);
        intent.putExtra("address", "深圳市南山区");
        intent.putExtra("city", "深圳市");
        intent.putExtra("lon", 113.94);
        intent.putExtra("lat", 22.54);
        BaiduMapActivity activity = Robolectric.buildActivity(BaiduMapActivity.class, intent).setup().get();

        ((AutoCompleteTextView) activity.findViewById(R.id.aet_address)).setText("深圳湾公园");
        final RecyclerView results = (RecyclerView) activity.findViewById(R.id.rv_search_result);
        // Typing alone starts the search; the wait ends once the results adapter reports at least
        // one row.
        OldHalf.waitFor("the places found", () -> results.getAdapter().getItemCount() > 0);

        // Row 0 is built and bound through the adapter directly, with a throwaway FrameLayout as
        // parent. The row's click listener therefore exists without the RecyclerView laying out
        // its children.
        RecyclerView.ViewHolder row = results.getAdapter().createViewHolder(new FrameLayout(activity), results.getAdapter().getItemViewType(0));
        results.getAdapter().bindViewHolder(row, 0);
        OldHalf.click(row.itemView.findViewById(R.id.item_root));

        // Picking a row is expected to finish the screen immediately, with no wait after the
        // click.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent place = shadowOf(activity).getResultIntent();
        assertEquals("深圳湾公园,深圳市深圳湾公园", place.getStringExtra("address"));
        // The returned cityName equals the city extra passed in.
        assertEquals("深圳市", place.getStringExtra("cityName"));
    }
}
