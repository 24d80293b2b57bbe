/*
 * Drives the rental-period screens in Robolectric, with the BackendStandIn class rule wrapping the
 * whole test class. One test passes a preset start and end along with the flags under which saving
 * waits on a check of the period for vehicle 1001. The other tests pick days on the calendar with
 * pick, which waits for the time picker to open and then close, and then save. Each test reads the
 * finished activity's result code and its startTime and endTime extras. Day picks stay inside the
 * current month, so firstDay skips the calendar tests when too few days are left.
 */
package com.zenmeno.instago.rentCar.timeSelect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import static com.velneria.activity.OldHalf.clickText;
import static com.velneria.activity.OldHalf.shown;
import static com.velneria.activity.OldHalf.textShown;
import static com.velneria.activity.OldHalf.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


/**
 * J1: the rental period, checked with the server for the car when the booking asks for it, goes back to the caller;
 * it is picked as a day and a time for the start, then for the end. J1b: the daily-price calendar shows each day's price.
 */
@RunWith(RobolectricTestRunner.class)
public class RentTimeSelectActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Formats today plus days in the local time zone as yyyy-MM-dd and adds a fixed 10:00. Three
     * days after the 10th gives the 13th at 10:00, and Calendar.add rolls over the end of a month
     * or year.
     */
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
        // With these flags the save does not finish at once: the test waits on isFinishing,
        // described as the server's check of the period.
        intent.putExtra("timejudge", true);
        intent.putExtra("isShowRentingDate", true);
        final RentTimeSelectActivity activity = Robolectric.buildActivity(RentTimeSelectActivity.class, intent).setup().get();

        OldHalf.click(activity.findViewById(R.id.btn_book_car_save));
        OldHalf.waitFor("the server's check of the period", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(start, shadowOf(activity).getResultIntent().getStringExtra("startTime"));
        assertEquals(end, shadowOf(activity).getResultIntent().getStringExtra("endTime"));
    }

    /**
     * Returns the day two after today. An assumption skips the test unless today + 4 is still in
     * this month, so the end, two days after the start, also fits. On the 10th of a 30-day month,
     * 14 <= 30 holds and day 12 is used; on the 27th, 31 > 30 and the test is skipped.
     */
    private static int firstDay() {
        LocalDate today = LocalDate.now();
        Assume.assumeTrue("two later days in this month", today.getDayOfMonth() + 4 <= today.lengthOfMonth());
        return today.getDayOfMonth() + 2;
    }

    /**
     * Taps the calendar text equal to the day number, then confirms the time picker with its
     * finish button. Waiting for the picker to close keeps the next pick from landing while it is
     * still open.
     */
    private static void pick(Activity activity, int day) throws Exception {
        View root = activity.getWindow().getDecorView();
        clickText(activity.findViewById(R.id.calendarView), String.valueOf(day));
        waitFor("the time picker", () -> shown(root, R.id.tv_finish) != null);
        shown(root, R.id.tv_finish).performClick();
        waitFor("the picker closes", () -> shown(root, R.id.tv_finish) == null);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("vehId", "101");
    }

    @Test
    public void theChosenStartAndEndAreReturned() throws Exception {
        int day = firstDay();
        Activity activity = Robolectric.buildActivity(RentTimeSelectActivity.class, intent(RentTimeSelectActivity.class)).setup().get();
        pick(activity, day);
        // The second pick sets the end, two days after the start.
        pick(activity, day + 2);
        activity.findViewById(R.id.btn_book_car_save).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Only the date and the space after it are compared; the time chosen in the picker is left
        // unchecked.
        LocalDate start = LocalDate.now().withDayOfMonth(day);
        assertTrue(shadow.getResultIntent().getStringExtra("startTime").startsWith(start.toString() + " "));
        assertTrue(shadow.getResultIntent().getStringExtra("endTime").startsWith(start.plusDays(2).toString() + " "));
    }

    @Test
    public void theDailyPriceCalendarShowsPricesAndReturnsThePeriod() throws Exception {
        int day = firstDay();
        Activity activity = Robolectric.buildActivity(UseCarListTimeSelectActivity.class, intent(UseCarListTimeSelectActivity.class)).setup().get();
        View calendar = activity.findViewById(R.id.calendarView);
        // The price may be shown either as ¥158 or as ¥起158, so either text ends the wait.
        waitFor("the prices of the month", () -> textShown(calendar, "¥158") || textShown(calendar, "¥起158"));

        pick(activity, day);
        // On this screen the end-time field is tapped before the second pick, which then sets the
        // end.
        activity.findViewById(R.id.tv_lease_end_time).performClick();
        pick(activity, day + 2);
        activity.findViewById(R.id.btn_book_car_save).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("endTime")
                .startsWith(LocalDate.now().withDayOfMonth(day + 2).toString()));
    }
}
