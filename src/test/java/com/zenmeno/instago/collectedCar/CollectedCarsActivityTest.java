/*
 * Opens CollectedCarsActivity with server answers from BackendStandIn and waits until its list
 * holds a single favourite car. It then checks that tapping the row starts BookVehicleActivity
 * with both the vehicleId and goloVehId extras.
 */
package com.zenmeno.instago.collectedCar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.rentCar.BookVehicleActivity;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectedCarsActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aFavouriteCarOpensItsBookingWithBothIds() throws Exception {
        CollectedCarsActivity activity = Robolectric.buildActivity(CollectedCarsActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_collectedcars);
        // The list is filled after the favourites request answers, so the test waits until the
        // adapter holds one item.
        OldHalf.waitFor("the favourite cars", () -> list.getAdapter().getItemCount() == 1);

        // A view holder is created and bound by hand, with a fresh FrameLayout as parent, so the
        // row's click handling set up during binding exists without a layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(new FrameLayout(activity), list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        OldHalf.click(row.itemView.findViewById(R.id.lly_item));

        // getNextStartedActivity takes the intent started by the row click, which must target the
        // booking page with vehId 1001 and goloVehId 9001.
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookVehicleActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1001", book.getStringExtra("vehId"));
        assertEquals("9001", book.getStringExtra("goloVehId"));
    }
}
