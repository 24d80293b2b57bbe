/*
 * Opens the city picker and checks that choosing a city closes it with RESULT_OK and returns both
 * the city name and its code in the result intent. The test waits until two cities are listed,
 * because the list fills after the backend replies.
 */
package com.velneria.activity.main.home;

import android.app.Activity;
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
public class SelectCityActivityTest {
    /**
     * JUnit runs a class rule around the whole class, so one instance serves every test here.
     */
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void theTestDriveCityChosenGoesBackWithItsCode() throws Exception {
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        RecyclerView cities = activity.findViewById(R.id.rv_all_city);
        // Clicking before the list is filled would find no city to tap, which is why the wait
        // comes first.
        OldHalf.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() == 2);

        OldHalf.clickText(activity, "广州市");

        // The picker is expected to set its result and finish on the same tap, so the caller
        // receives the choice with no further input.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("广州市", shadowOf(activity).getResultIntent().getStringExtra("city"));
        assertEquals("440100", shadowOf(activity).getResultIntent().getStringExtra("city_code"));
    }
}
