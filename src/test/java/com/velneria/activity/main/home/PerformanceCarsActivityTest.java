/*
 * Opens the recommended cars screen for a city and checks that tapping one listed car starts its
 * booking with that car's id. The list fills only after the backend answers, so the test waits for
 * exactly two items before it clicks.
 */
package com.velneria.activity.main.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.rentCar.BookVehicleActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PerformanceCarsActivityTest {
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
    public void aRecommendedCarOpensItsBooking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformanceCarsActivity.class)
                .putExtra("CITY", "深圳市").putExtra("queryState", "1");
        PerformanceCarsActivity activity = Robolectric.buildActivity(PerformanceCarsActivity.class, intent).setup().get();
        RecyclerView cars = activity.findViewById(R.id.performance_list);
        // The adapter is checked for null first, since the list has none until the answer arrives.
        // The count of two is what the test expects for this city and queryState.
        OldHalf.waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 2);

        // The car is picked by its shown name rather than by its position in the list.
        OldHalf.clickText(activity, "丰田 卡罗拉");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookVehicleActivity.class.getName(), next.getComponent().getClassName());
        // The vehicle id is expected as two comma-joined numbers, and the whole string is
        // compared, not just its first part.
        assertEquals("1002,9002", next.getStringExtra("vehId"));
    }
}
