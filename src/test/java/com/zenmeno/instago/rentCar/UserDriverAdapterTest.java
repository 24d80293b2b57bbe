/*
 * Builds the driver chooser over two drivers and the add row, and lays it out in a real
 * RecyclerView inside a bare activity. It checks the default tick and that the add row has no
 * checkbox. It then checks that ticking another driver moves the tick and reports that driver's id
 * through the callback exactly once.
 */
package com.zenmeno.instago.rentCar;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renvenix.golo3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the driver of a booking (J9): one driver is ticked at a time and the ticked one is reported, the last row
 * is the "add" row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserDriverAdapterTest {

    /**
     * The looper is idled first so posted adapter work has run, and the fixed 1080 by 5000 size is
     * tall enough for all three rows to get view holders; findViewHolderForAdapterPosition returns
     * null for a row that was not laid out.
     */
    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
    }

    private static CheckBox box(RecyclerView rv, int position) {
        // Returns null for the add row, which has no such checkbox.
        return (CheckBox) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cbDriverName);
    }

    @Test
    public void oneDriverIsTickedAtATimeAndReported() {
        List<DriverList.UserDriver> drivers = new ArrayList<>(Arrays.asList(
                new DriverList.UserDriver("7", "0", "本人", "13800138000", "440301199001011234"),
                new DriverList.UserDriver("7", "12", "李四", "13900139000", "440301199202021234"),
                new DriverList.UserDriver(DriverList.UserDriver.ADD_DRIVER)));
        final List<String> chosen = new ArrayList<>();
        UserDriverAdapter adapter = new UserDriverAdapter(drivers);
        adapter.setUserDriverAdapterCallback(new UserDriverAdapter.UserDriverAdapterCallback() {
            @Override
            public void onUserDriverChecked(DriverList.UserDriver userDriver) {
                chosen.add(userDriver.getUserDriverId());
            }
        });

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rv.setAdapter(adapter);
        layout(rv);

        assertEquals(3, adapter.getItemCount());
        assertEquals("李四", box(rv, 1).getText().toString());
        // The first driver, the one with id 0, starts ticked before any click.
        assertTrue(box(rv, 0).isChecked());
        assertEquals(null, rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cbDriverName));

        box(rv, 1).performClick();
        // Laying out again makes the rows rebound after the click show the moved tick.
        layout(rv);
        assertTrue(box(rv, 1).isChecked());
        assertFalse(box(rv, 0).isChecked());
        // Exactly one callback, carrying the new driver's id 12.
        assertEquals(Arrays.asList("12"), chosen);
    }
}
