/*
 * Checks the car list screen against BackendStandIn and then checks the row adapter on its own.
 * The first test waits for the server's cars to be laid out, taps the start/stop button of the
 * first row, and expects the success toast and a publishVehicleForApp request naming the car. The
 * second test binds two cars in turn into one holder, to check that the second bind sets its own
 * visibility.
 */
package com.zenmeno.instago.car.carsManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.result.CarInfoData;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J1 my cars: the list comes from the server, and a renting car's row pauses it. */
@RunWith(StartRunner.Runner.class)
public class MyCarListActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void listsMyCarsAndPausesOne() throws Exception {
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        MyCarListActivity activity = Robolectric.buildActivity(MyCarListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_car_list);
        // Each poll forces a layout, because a RecyclerView creates no child rows until it is laid
        // out, even when the adapter has items.
        OldHalf.waitFor("the cars", () -> {
            OldHalf.layout(activity);
            return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        });
        TextView first = list.getChildAt(0).findViewById(R.id.car_number);
        assertEquals("粤B12345", first.getText().toString());

        // The first row's car is expected to be 101, so the toggle must send vehId=101.
        list.getChildAt(0).findViewById(R.id.tv_start_stop_rent).performClick();
        OldHalf.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(sent, sent.contains("publishVehicleForApp") && sent.contains("vehId=101"));
    }

    @Test
    public void anUnpublishedCarShowsRentalManagementInTheRowOfAnOptedOutOne() {
        CarInfoData stopped = new CarInfoData(), unpublished = new CarInfoData();
        stopped.setVehVerifyState("3");
        stopped.setVehRentStatus("STOPPUB");
        unpublished.setVehVerifyState("3");
        unpublished.setVehRentStatus("UNPUB");
        MineCarAdapter adapter = new MineCarAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(stopped, unpublished));
        MineCarAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The holder is first bound to the STOPPUB car and then reused for the UNPUB one, as a
        // scrolling list would. The rental management label must be visible after the second bind,
        // whatever the first bind set.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.tvCarRentalManagement.getVisibility());
    }
}
