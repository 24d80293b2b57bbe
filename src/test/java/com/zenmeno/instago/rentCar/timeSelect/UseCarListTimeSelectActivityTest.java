/*
 * Checks that the month's daily prices for vehicle 1001 reach UseCarListTimeSelectActivity and its
 * calendar. One test reads the private moneyMont map by reflection and waits until it holds six
 * entries. The other swipes the calendar to the next month, then checks that a new getVehRentInfo
 * request names that month and that the prices appear. Both search the calendar's views
 * recursively by exact text, using shows and find.
 */
package com.zenmeno.instago.rentCar.timeSelect;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import com.zenmeno.instago.view.calendarView.SelectCalendarBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1b: the car's price for each day of the month is marked on the calendar, statutory holidays with 法. */
@RunWith(RobolectricTestRunner.class)
public class UseCarListTimeSelectActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Depth-first search for a TextView whose whole text equals text. A partial match does not
     * count, so ¥168 must be a cell's full text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDailyPricesOfTheMonthAreMarked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarListTimeSelectActivity.class);
        intent.putExtra("vehId", "1001");
        UseCarListTimeSelectActivity activity = Robolectric.buildActivity(UseCarListTimeSelectActivity.class, intent).setup().get();
        // The field is private, so it is read by reflection; renaming it makes this test fail with
        // NoSuchFieldException.
        Field f = UseCarListTimeSelectActivity.class.getDeclaredField("moneyMont");
        f.setAccessible(true);
        final Map<String, SelectCalendarBean> prices = (Map<String, SelectCalendarBean>) f.get(activity);
        // Polls until the map holds six days, the number of prices this test expects back.
        OldHalf.waitFor("the daily prices", () -> prices.size() == 6);
        Set<String> shown = new HashSet<>();
        for (SelectCalendarBean day : prices.values()) shown.add(day.getPrice());
        // The distinct prices over the six days: two plain ones and one prefixed with 法 for a
        // statutory holiday.
        assertEquals(new HashSet<>(Arrays.asList("158", "168", "法218")), shown);
        // a day still to come shows its price (days already gone are marked 不 first)
        Calendar today = Calendar.getInstance();
        // The check is made only before the 19th, so that the day priced 168 is still to come.
        if (today.get(Calendar.DAY_OF_MONTH) < 19) {
            assertTrue(shows(activity.findViewById(R.id.calendarView), "¥168"));
        }
    }

    @Test
    public void turningToNextMonthMarksItsDailyPrices() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarListTimeSelectActivity.class);
        intent.putExtra("vehId", "1001");
        // The mark is taken before the activity starts, so the two request calls below can find
        // getVehRentInfo calls made after it: first the current month's, then the next month's.
        long[] mark = OldHalf.mark();
        UseCarListTimeSelectActivity activity = Robolectric.buildActivity(UseCarListTimeSelectActivity.class, intent).setup().get();
        View calendar = activity.findViewById(R.id.calendarView);
        OldHalf.request(mark, "getVehRentInfo");
        // Lets the first response settle so the swipe acts on a filled calendar.
        OldHalf.settle();

        // a swipe to the left across the 15th turns to the next month
        OldHalf.layout(activity);
        int[] at = new int[2];
        int[] day = new int[2];
        calendar.getLocationInWindow(at);
        View fifteenth = find(calendar, "15");
        fifteenth.getLocationInWindow(day);
        // Gives the 15th's centre relative to the calendar: its window offset minus the calendar's
        // window offset, plus half its width or height.
        float x = day[0] - at[0] + fifteenth.getWidth() / 2f;
        float y = day[1] - at[1] + fifteenth.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN, then MOVE 100 px to the left, then UP 200 px to the left, 10 ms apart, make a
        // single leftward swipe.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x - 200, y, 0));

        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        String asked = OldHalf.request(mark, "getVehRentInfo");
        // Calendar.MONTH counts from 0, so 1 is added; in December, add rolls over into January
        // and gives month=1. The word boundaries stop month=1 from also matching month=11.
        assertTrue(asked, asked.matches(".*\\bmonth=" + (next.get(Calendar.MONTH) + 1) + "\\b.*"));
        OldHalf.waitFor("the prices of the next month", () -> shows(calendar, "¥168"));
    }

    /**
     * Same search as shows, but it returns the first matching view, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
