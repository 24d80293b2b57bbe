/*
 * Checks the rental settings screen and the not-rentable days screen. The first test waits for the
 * car's stored settings to fill the form, changes only the price, and reads the update request
 * from BackendStandIn. The second test marks weekends on RentalTimeLimitActivity and compares the
 * returned calendar with a weekend count made with java.util.Calendar for the current month.
 */
package com.zenmeno.instago.car.rentalManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.view.calendarView.SelectCalendarBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.haibin.calendarview.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** J6 the rental price, terms and place of a car; J7 the days it can't be rented (the month shown first is this one). */
@RunWith(StartRunner.Runner.class)
public class RentalManagementActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void savesTheCarsRentalSettings() throws Exception {
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentalManagementActivity.class)
                .putExtra("vehId", "101").putExtra("goloVehId", "9001");
        RentalManagementActivity activity = Robolectric.buildActivity(RentalManagementActivity.class, intent).setup().get();
        EditText price = activity.findViewById(R.id.et_rental_price);
        // The form is filled from the server after the screen is created, so 200 in the price
        // field shows that the car's settings have arrived.
        OldHalf.waitFor("the car's settings", () -> "200".equals(price.getText().toString()));

        price.setText("250");
        activity.findViewById(R.id.btn_car_rent_save).performClick();
        OldHalf.waitFor("the save", activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        // Only the price was edited, so the deposit and city in the request are the values loaded
        // for the car, sent back with the new price.
        assertTrue(sent, sent.contains("updateVehicleLease.do") && sent.contains("leasePrice=250")
                && sent.contains("deposit=2000") && sent.contains("activityScope=深圳市"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void marksThisMonthsWeekendsAsNotRentable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentalTimeLimitActivity.class)
                .putExtra("vehId", "101").putExtra("calendar", new ArrayList<SelectCalendarBean>());
        RentalTimeLimitActivity activity = Robolectric.buildActivity(RentalTimeLimitActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_weekend_not_rentable).performClick();
        activity.findViewById(R.id.btn_save).performClick();

        List<SelectCalendarBean> days = (List<SelectCalendarBean>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("calendar");
        // Counts the Saturdays and Sundays of the current month; a 30-day month that starts on a
        // Saturday gives 10.
        Calendar month = Calendar.getInstance();
        int weekends = 0;
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            month.set(Calendar.DAY_OF_MONTH, d);
            int w = month.get(Calendar.DAY_OF_WEEK);
            if (w == Calendar.SATURDAY || w == Calendar.SUNDAY) {
                weekends++;
            }
        }
        // The size must match exactly, so weekdays or days of other months in the result would
        // fail it.
        assertEquals(weekends, days.size());
        for (SelectCalendarBean day : days) {
            assertTrue(day.isCheck() && CalendarUtil.isWeekend(day.getCalendar()));
        }
    }
}
