package com.zenmeno.instago.rentCar.timeSelect;

import static com.zenmeno.instago.rentCar.RentCarScreens.click;
import static com.zenmeno.instago.rentCar.RentCarScreens.shown;
import static com.zenmeno.instago.rentCar.RentCarScreens.text;
import static com.zenmeno.instago.rentCar.RentCarScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;

import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

/**
 * Picking the rental period (J1): a day and a time for the start, then for the end, are returned to the caller; with
 * timejudge the period is first checked with the backend. The daily-price calendar (J1b) shows each day's price.
 */
@RunWith(RobolectricTestRunner.class)
public class RentTimeSelectActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    private static int firstDay() {
        LocalDate today = LocalDate.now();
        Assume.assumeTrue("two later days in this month", today.getDayOfMonth() + 4 <= today.lengthOfMonth());
        return today.getDayOfMonth() + 2;
    }

    private static void pick(Activity activity, int day) {
        View root = activity.getWindow().getDecorView();
        click(activity.findViewById(R.id.calendarView), String.valueOf(day));
        until("the time picker", () -> shown(root, R.id.tv_finish) != null);
        shown(root, R.id.tv_finish).performClick();
        until("the picker closes", () -> shown(root, R.id.tv_finish) == null);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("vehId", "101");
    }

    @Test
    public void theChosenStartAndEndAreReturned() {
        int day = firstDay();
        Activity activity = Robolectric.buildActivity(RentTimeSelectActivity.class, intent(RentTimeSelectActivity.class)).setup().get();
        pick(activity, day);
        pick(activity, day + 2);
        activity.findViewById(R.id.btn_book_car_save).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        LocalDate start = LocalDate.now().withDayOfMonth(day);
        assertTrue(shadow.getResultIntent().getStringExtra("startTime").startsWith(start.toString() + " "));
        assertTrue(shadow.getResultIntent().getStringExtra("endTime").startsWith(start.plusDays(2).toString() + " "));
    }

    @Test
    public void withTimejudgeTheFreePeriodIsCheckedBeforeReturning() {
        int day = firstDay();
        Activity activity = Robolectric.buildActivity(RentTimeSelectActivity.class,
                intent(RentTimeSelectActivity.class).putExtra("timejudge", true)).setup().get();
        pick(activity, day);
        pick(activity, day + 1);
        activity.findViewById(R.id.btn_book_car_save).performClick();
        assertTrue(!activity.isFinishing());

        until("the backend says the car is free", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theDailyPriceCalendarShowsPricesAndReturnsThePeriod() {
        int day = firstDay();
        Activity activity = Robolectric.buildActivity(UseCarListTimeSelectActivity.class, intent(UseCarListTimeSelectActivity.class)).setup().get();
        View calendar = activity.findViewById(R.id.calendarView);
        until("the prices of the month", () -> text(calendar, "¥158") != null || text(calendar, "¥起158") != null);

        pick(activity, day);
        activity.findViewById(R.id.tv_lease_end_time).performClick();
        pick(activity, day + 2);
        activity.findViewById(R.id.btn_book_car_save).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("endTime")
                .startsWith(LocalDate.now().withDayOfMonth(day + 2).toString()));
    }
}
