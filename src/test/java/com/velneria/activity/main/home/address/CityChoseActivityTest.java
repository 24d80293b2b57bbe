/*
 * Checks that picking a city in CityChoseActivity opens AddressSearchActivity for that city and
 * closes the picker. The city list fills asynchronously, so the test waits for it before clicking.
 */
package com.velneria.activity.main.home.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CityChoseActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void theCityChosenOpensItsPlaces() throws Exception {
        CityChoseActivity activity = Robolectric.buildActivity(CityChoseActivity.class).setup().get();
        RecyclerView cities = activity.findViewById(R.id.rv_all_city);
        // Waiting for more than one item keeps the click from running against a list that has not
        // been filled yet.
        OldHalf.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 1);

        // The row is found by its visible text, so the loaded list must show 广州市.
        OldHalf.clickText(activity, "广州市");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("广州市", next.getStringExtra("city"));
        // The picker must also finish itself once it has handed over to AddressSearchActivity.
        assertTrue(activity.isFinishing());
    }
}
