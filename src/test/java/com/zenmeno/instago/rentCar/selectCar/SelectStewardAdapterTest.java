/*
 * Exercises SelectStewardAdapter inside a real RecyclerView laid out under Robolectric. Each test
 * builds steward rows from JSON with stewards and hands the adapter to show, which attaches it to
 * an activity's RecyclerView and forces a layout. Bound rows are then read back through
 * findViewHolderForAdapterPosition, which returns null for rows not laid out, so every check comes
 * after a layout call. A state change made by a click, such as the list growing after the more
 * strip is tapped, is only visible once layout runs again.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steward rows under a car of the search (J2): five rows, then all after "more"; the pickup text follows the
 * door-delivery type; a row tap books (J6) and the comment strip opens the scores (J5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectStewardAdapterTest {

    /**
     * Builds n stewards by parsing JSON through Gson, so the bean's field names must match the
     * JSON keys. Steward i gets a nickname ending in i and vehId 100 + i, so n = 7 gives vehIds
     * 100 to 106. All of them share count 2, day rent 158 and labelCounts 0. pickupType becomes
     * the pickup shop's sendDoorType and returnAddress the return shop's address; the return
     * shop's type is always 3.
     */
    private static List<SelectCarBean.StewardData> stewards(int n, String pickupType, String returnAddress) {
        List<SelectCarBean.StewardData> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new Gson().fromJson("{\"stewardNickName\":\"门店" + i + "\",\"vehId\":\"" + (100 + i) + "\","
                    + "\"stewardComId\":\"301\",\"vehCount\":\"2\",\"vehDayRent\":\"158\",\"labelCounts\":\"0\","
                    + "\"orderCostTotal\":\"316\",\"pickupShop\":{\"address\":\"科技园\",\"sendDoorType\":\"" + pickupType
                    + "\",\"distance\":\"1500\"},\"returnShop\":{\"address\":\"" + returnAddress
                    + "\",\"sendDoorType\":\"3\",\"distance\":\"800\"}}", SelectCarBean.StewardData.class));
        }
        return list;
    }

    /**
     * Uses a started activity (setup), so the RecyclerView sits in a window. The adapter is set
     * before the first layout so its rows exist when the tests look them up.
     */
    private static RecyclerView show(SelectStewardAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rv.setAdapter(adapter);
        layout(rv);
        return rv;
    }

    /**
     * Runs the tasks queued on the main looper first, such as posted adapter updates. It then
     * measures and lays out at a fixed 1080 by 20000 pixels, tall enough for every row in these
     * tests to be laid out and given a view holder.
     */
    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /**
     * Throws NullPointerException if the row at position is not laid out or has no view with that
     * id.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveStewardsShowUntilMoreOpensTheRest() {
        // Seven stewards, with a null listener and car index 0; only five rows count until more is
        // clicked.
        SelectStewardAdapter adapter = new SelectStewardAdapter(Robolectric.buildActivity(Activity.class).get(),
                stewards(7, "1", "科技园"), null, 0);
        RecyclerView rv = show(adapter);
        assertEquals(5, adapter.getItemCount());
        // Position 4 is the fifth and last row shown, and it carries the more strip.
        View more = rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ll_more);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        // Lays out again so the two added rows are bound before they are read.
        layout(rv);
        assertEquals(7, adapter.getItemCount());
        // These texts come from the shared vehCount of 2 and labelCounts of 0.
        assertEquals("仅剩2辆", text(rv, 0, R.id.tv_count));
        assertEquals("暂无评价", text(rv, 0, R.id.tv_comment_number));
    }

    @Test
    public void aCarWithoutStewardsShowsNoRows() {
        SelectStewardAdapter adapter = new SelectStewardAdapter(Robolectric.buildActivity(Activity.class).get(), null, null, 0);
        show(adapter);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void pickupAndReturnTextFollowTheDoorDeliveryType() {
        RecyclerView rv = show(new SelectStewardAdapter(Robolectric.buildActivity(Activity.class).get(),
                stewards(1, "1", "科技园"), null, 0));
        assertEquals("免费送车上门", text(rv, 0, R.id.tv_distance));
        // With pickup type 1 and a return address equal to the pickup address, the return-distance
        // strip is hidden.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_return_distance).getVisibility());

        // Type 3 with a different return address: the pickup distance 1500 is shown in kilometres
        // as 1.5 and the return distance 800 in metres as 800.0.
        rv = show(new SelectStewardAdapter(Robolectric.buildActivity(Activity.class).get(),
                stewards(1, "3", "宝安机场"), null, 0));
        assertEquals("门店自取，距离1.5公里", text(rv, 0, R.id.tv_distance));
        assertEquals("门店自还，距离800.0米", text(rv, 0, R.id.tv_return_distance));
    }

    @Test
    public void aRowTapBooksAndTheCommentStripOpensScores() {
        final List<String> calls = new ArrayList<>();
        // The listener records each callback with its car index, 3 here, and the row position, so
        // both the calls and their order can be checked.
        SelectStewardAdapter adapter = new SelectStewardAdapter(Robolectric.buildActivity(Activity.class).get(),
                stewards(2, "1", "科技园"), new SelectStewardAdapter.OnClickInterface() {
            @Override
            public void onClickComment(int carIndex, int position) {
                calls.add("comment " + carIndex + "," + position);
            }

            @Override
            public void onClickStewardCom(int carIndex, int position) {
                calls.add("book " + carIndex + "," + position);
            }
        }, 3);
        RecyclerView rv = show(adapter);
        // The tap on row 1's root is reported as booking car 3, position 1; the comment-strip tap
        // on row 0 comes second, so the list pins both calls and their order.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_comment).performClick();
        assertEquals(Arrays.asList("book 3,1", "comment 3,0"), calls);
        assertTrue(text(rv, 0, R.id.tv_price).contains("158"));
    }
}
