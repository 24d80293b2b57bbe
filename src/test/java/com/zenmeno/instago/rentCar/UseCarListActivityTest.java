package com.zenmeno.instago.rentCar;

import static com.zenmeno.instago.rentCar.RentCarScreens.mark;
import static com.zenmeno.instago.rentCar.RentCarScreens.request;
import static com.zenmeno.instago.rentCar.RentCarScreens.text;
import static com.zenmeno.instago.rentCar.RentCarScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/**
 * Nearby cars (J12): the list for the period, a price band reloads it, a row opens the car with both of its ids.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCarListActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void nearbyCarsFilterAndOpen() throws Exception {
        long[] mark = mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarListActivity.class).putExtra("cityName", "深圳市")
                .putExtra("startTime", LocalDate.now().plusDays(2) + " 10:00").putExtra("endTime", LocalDate.now().plusDays(4) + " 10:00");
        UseCarListActivity activity = Robolectric.buildActivity(UseCarListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        request(mark, "getVehiclesForNear.do");
        until("the nearby cars", () -> text(root, "大众 朗逸") != null && text(root, "本田 思域") != null);

        RentCarScreens.click(root, "价格");
        ListView prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_car_price);
        prices.performItemClick(null, 2, 2);
        assertTrue(request(mark, "getVehiclesForNear.do").contains("dailyRentMin=100&dailyRentMax=200"));

        RentCarScreens.click(root, "大众 朗逸");
        Intent car = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookVehicleActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("101,9001", car.getStringExtra("vehId"));
    }
}
