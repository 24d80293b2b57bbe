/*
 * Tests CarBrandActivity against a BackendStandIn that the whole class shares through a ClassRule.
 * One test picks a brand group and then one of its series, and checks that both come back in the
 * result. The other test touches the side letter bar while the backend is held, and checks that
 * the brand list still fills once the backend is released.
 */
package com.velneria.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.tools.Singlton;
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
public class CarBrandActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void aSeriesOfTheBrandGoesBackWithItsBrand() throws Exception {
        CarBrandActivity activity = Robolectric.buildActivity(CarBrandActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandlistview);
        // Brands arrive asynchronously, so no click is made until the adapter has at least one
        // group. Before that, no 比亚迪 text would be found.
        OldHalf.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);

        // This click expands the brand group. The next clickText lays the window out again, so the
        // newly shown 汉EV row can be found.
        OldHalf.clickText(activity, "比亚迪");
        OldHalf.clickText(activity, "汉EV");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("汉EV", ((CarSeries) result.getSerializableExtra("data")).carSeriesName);
        assertEquals("比亚迪", ((CarSeries) result.getSerializableExtra("data_parent")).carSeriesName);
    }

    @Test
    public void aLetterTouchedBeforeTheBrandsHaveComeWaitsForThem() throws Exception {
        // If the brands were still kept, the adapter could fill without any request, and holding
        // the backend would test nothing.
        Singlton.removeAll(); // no brands kept from an earlier test
        // While the backend is held, the touch below happens before any brands exist. hold(false)
        // sits in finally, so a failure cannot leave later requests waiting.
        BackendStandIn.hold(true);
        CarBrandActivity activity;
        try {
            activity = Robolectric.buildActivity(CarBrandActivity.class).setup().get();
            activity.findViewById(R.id.sidrbar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        } finally {
            BackendStandIn.hold(false);
        }

        ExpandableListView list = activity.findViewById(R.id.expandlistview);
        OldHalf.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
    }
}
