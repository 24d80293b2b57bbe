package com.zenmeno.instago.rentCar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.activity.Wait;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: the cars near a place for a period are listed, and a row opens that car's booking with both its ids. */
@RunWith(RobolectricTestRunner.class)
public class UseCarListActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theNearbyCarsAreListedAndARowOpensItsBooking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarListActivity.class);
        intent.putExtra("startTime", "2026-12-20 10:00");
        intent.putExtra("endTime", "2026-12-22 10:00");
        intent.putExtra("cityName", "深圳市");
        intent.putExtra("locationAddress", "科技园");
        intent.putExtra("lon", 113.94);
        intent.putExtra("lat", 22.54);
        UseCarListActivity activity = Robolectric.buildActivity(UseCarListActivity.class, intent).setup().get();
        Field f = UseCarListActivity.class.getDeclaredField("adapter");
        f.setAccessible(true);
        final RecyclerView.Adapter cars = (RecyclerView.Adapter) f.get(activity);
        Wait.until("the nearby cars", () -> cars.getItemCount() == 2);

        RecyclerView.ViewHolder row = cars.createViewHolder(new FrameLayout(activity), cars.getItemViewType(1));
        cars.bindViewHolder(row, 1);
        Wait.click(row.itemView.findViewById(R.id.lly_item));
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookVehicleActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("1002,9002", booking.getStringExtra("vehId"));
        assertEquals("2026-12-20 10:00", booking.getStringExtra("startTime"));
    }
}
