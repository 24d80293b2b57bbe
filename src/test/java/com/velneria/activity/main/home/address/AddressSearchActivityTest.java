/*
 * Drives AddressSearchActivity end to end. It opens the screen with a city and its code, waits for
 * the first section of the content list to show one airport row, and clicks that row's label. It
 * then checks that the place comes back as the activity's result. The BackendStandIn class rule is
 * held for the class, and OldHalf.start() runs before each test.
 */
package com.velneria.activity.main.home.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressSearchActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void aPlaceOfTheCityIsChosenAndReturned() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressSearchActivity.class);
        // The result is expected to echo these city and city_code extras back, with 440300 as the
        // city_code.
        intent.putExtra("city", "深圳市");
        intent.putExtra("city_code", "440300");
        final AddressSearchActivity activity = Robolectric.buildActivity(AddressSearchActivity.class, intent).setup().get();
        final LinearLayout content = activity.findViewById(R.id.ll_content);
        // The airport list sits in the first child of ll_content, so that child must already be
        // inflated when setup() returns.
        final RecyclerView airports = content.getChildAt(0).findViewById(R.id.rv_points);

        OldHalf.waitFor(() -> airports.getAdapter() != null && airports.getAdapter().getItemCount() == 1);
        // The list is measured at 720 px wide with unbounded height and laid out by hand, so that
        // the adapter's row is bound as a child view for getChildAt(0) to return.
        airports.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        airports.layout(0, 0, 720, 200);
        airports.getChildAt(0).findViewById(R.id.tv_label).performClick();

        // The label click must set RESULT_OK and finish the screen. The lon 113.82 comes from the
        // airport entry, while city and city_code are the values passed in.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("宝安国际机场", result.getStringExtra("address"));
        assertEquals("深圳市", result.getStringExtra("city"));
        assertEquals("113.82", result.getStringExtra("lon"));
        assertEquals("440300", result.getStringExtra("city_code"));
    }
}
