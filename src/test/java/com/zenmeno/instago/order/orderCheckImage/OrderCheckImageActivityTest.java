/*
 * Checks the photos screen of a returned order. It has two tabs, take-car and return-car, each
 * backed by a fragment whose int field hasUploadfromServer counts the photos already on the
 * server. The first test reads both counts. The second recreates the activity and searches the new
 * fragment list for the take fragment, because the fragments captured before the recreate are no
 * longer shown.
 */
package com.zenmeno.instago.order.orderCheckImage;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderCheckImageActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Reads a declared int field of the fragment's concrete class by reflection; getInt throws if
     * the field is not an int.
     */
    private static int count(Object fragment, String name) throws Exception {
        Field f = fragment.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(fragment);
    }

    /** The photos screen of an order that has been returned (status 6). */
    private static Intent orderIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCheckImageActivity.class);
        intent.putExtra("vehId", "1001");
        intent.putExtra("orderNo", "O2026121600001");
        intent.putExtra("status", 6);
        return intent;
    }

    @Test
    public void theTakeCarPhotosOnTheServerGoToTheTakeTab() throws Exception {
        OrderCheckImageActivity activity = Robolectric.buildActivity(OrderCheckImageActivity.class, orderIntent()).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sliding_tabs);
        assertEquals("取车照片", tabs.getTabAt(0).getText().toString());
        assertEquals("还车照片", tabs.getTabAt(1).getText().toString());

        // Index 0 is expected to be the take-car tab's fragment and 1 the return-car tab's.
        final Object take = activity.getSupportFragmentManager().getFragments().get(0);
        final Object back = activity.getSupportFragmentManager().getFragments().get(1);
        OldHalf.waitFor("the photos on the server", () -> count(take, "hasUploadfromServer") == 1);
        // Checked after the take count reached 1: the server's take-car photos land only in the
        // take tab.
        assertEquals(0, count(back, "hasUploadfromServer"));
    }

    @Test
    public void aRecreatedScreenShowsTheTakeCarPhotosOnTheServer() throws Exception {
        ActivityController<OrderCheckImageActivity> controller = Robolectric.buildActivity(OrderCheckImageActivity.class, orderIntent()).setup();
        final Object first = controller.get().getSupportFragmentManager().getFragments().get(0);
        OldHalf.waitFor("the photos on the server", () -> count(first, "hasUploadfromServer") == 1);

        controller.recreate();
        Fragment take = null;
        // After recreate the fragments are new instances, so the take one is found by type; if
        // none matches, take stays null and count throws.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TakeImageFragment) take = fragment;
        }
        final Object shown = take;
        OldHalf.waitFor("the photos on the server again", () -> count(shown, "hasUploadfromServer") == 1);
        // Drives the recreated activity through its remaining lifecycle to destroyed.
        controller.pause().stop().destroy();
    }
}
