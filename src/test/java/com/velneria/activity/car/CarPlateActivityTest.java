/*
 * Checks CarPlateActivity: once its expandable list holds 31 region groups, clicking 广东 and then
 * 粤B finishes the screen with RESULT_OK and returns 粤B as the string extra data.
 */
package com.velneria.activity.car;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import org.junit.Before;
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
public class CarPlateActivityTest {

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void aPlateOfTheChosenRegionGoesBack() throws Exception {
        CarPlateActivity activity = Robolectric.buildActivity(CarPlateActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandlistview);
        // The test waits for exactly 31 groups, not just any, so that the whole list is in place
        // before clicking. A shorter list keeps waitFor polling until its 15 second limit fails
        // the test.
        OldHalf.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 31);

        OldHalf.clickText(activity, "广东");
        OldHalf.clickText(activity, "粤B");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("粤B", shadowOf(activity).getResultIntent().getStringExtra("data"));
    }
}
