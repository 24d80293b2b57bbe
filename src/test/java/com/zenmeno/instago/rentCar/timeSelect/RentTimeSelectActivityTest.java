package com.zenmeno.instago.rentCar.timeSelect;

import android.app.Activity;
import android.content.Intent;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.activity.Wait;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J1: the rental period, checked with the server for the car when the booking asks for it, goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class RentTimeSelectActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    private static String daysLater(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()) + " 10:00";
    }

    @Test
    public void theChosenPeriodIsCheckedForTheCarAndReturned() throws Exception {
        String start = daysLater(3);
        String end = daysLater(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentTimeSelectActivity.class);
        intent.putExtra("vehId", "1001");
        intent.putExtra("startTime", start);
        intent.putExtra("endTime", end);
        intent.putExtra("timejudge", true);
        intent.putExtra("isShowRentingDate", true);
        final RentTimeSelectActivity activity = Robolectric.buildActivity(RentTimeSelectActivity.class, intent).setup().get();

        Wait.click(activity.findViewById(R.id.btn_book_car_save));
        Wait.until("the server's check of the period", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(start, shadowOf(activity).getResultIntent().getStringExtra("startTime"));
        assertEquals(end, shadowOf(activity).getResultIntent().getStringExtra("endTime"));
    }
}
