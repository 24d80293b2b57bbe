/*
 * Drives the traffic screens in Robolectric under StartRunner.Runner, with the BackendStandIn
 * class rule in place. A car record's plate, engine number and VIN start the violation lookup, and
 * its first result opens CarTrafficDetailActivity. The agency list is given a
 * TrafficSearchResponse by intent and is checked after the service is accepted and when one row
 * holder is rebound from one violation to another. A violation id from a message opens
 * TrafficViolationDetailsActivity, which leads on to the order. Waits that need list rows call
 * OldHalf.layout inside the condition, because the list creates children only when it is laid out.
 */
package com.zenmeno.instago.traffic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.car.archives.model.CarCord;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.activity.OrderDetailActivity;
import com.zenmeno.instago.net.result.TrafficOwnerBean;
import com.zenmeno.instago.net.result.TrafficSearchResponse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** J18 a car's violations looked up from its record; J20 a violation opened from a message; J21 a violation handed to the agency. */
@RunWith(StartRunner.Runner.class)
public class TrafficScreensTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void looksUpTheViolationsOfTheCarOnRecordAndOpensOne() throws Exception {
        CarCord car = new CarCord();
        car.setMine_car_plate_num("粤B12345");
        car.setCar_engine_num("E123456");
        car.setCar_brand_vin("LSVAU2180N2123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTrafficActivity.class).putExtra("carcord", car);
        CarTrafficActivity activity = Robolectric.buildActivity(CarTrafficActivity.class, intent).setup().get();

        OldHalf.clickText(activity, "查询");
        RecyclerView list = activity.findViewById(R.id.traffic_result);
        // Each poll lays the activity out again, since rows appear only in a layout pass that
        // follows the data's arrival.
        OldHalf.waitFor(() -> {
            OldHalf.layout(activity);
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        // The click on the first row starts the detail screen, with the row's bean in the traffic
        // extra.
        Intent detail = OldHalf.nextStarted(activity);
        assertEquals(CarTrafficDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("粤B12345", ((TrafficOwnerBean.DataBean) detail.getSerializableExtra("traffic")).getVehNo());
    }

    @Test
    public void acceptingTheAgencysServiceMarksTheViolationInHand() throws Exception {
        TrafficSearchResponse.ViolationListBean violation = new TrafficSearchResponse.ViolationListBean();
        violation.setViolationSole("V1001");
        // Handled state 6 is the state in which the row offers the 接受服务 button, as the third test
        // also shows.
        violation.setHandled("6");
        TrafficSearchResponse response = new TrafficSearchResponse();
        response.setViolationList(Collections.singletonList(violation));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrafficAgencyHandledListActivity.class).putExtra("Traffic", response);
        TrafficAgencyHandledListActivity activity = Robolectric.buildActivity(TrafficAgencyHandledListActivity.class, intent).setup().get();

        OldHalf.clickText(activity, "接受服务");
        RecyclerView list = activity.findViewById(R.id.handled_list);
        OldHalf.waitFor(() -> {
            OldHalf.layout(activity);
            // "7": in the agency's hands, the button goes
            return list.getChildAt(0).findViewById(R.id.handle_button).getVisibility() == View.GONE;
        });
    }

    @Test
    public void aRowReusedForAViolationOnOfferShowsAcceptService() throws Exception {
        TrafficSearchResponse.ViolationListBean inHand = new TrafficSearchResponse.ViolationListBean();
        inHand.setHandled("7");
        TrafficSearchResponse.ViolationListBean onOffer = new TrafficSearchResponse.ViolationListBean();
        onOffer.setHandled("6");
        TrafficSearchResponse response = new TrafficSearchResponse();
        response.setViolationList(Arrays.asList(inHand, onOffer));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrafficAgencyHandledListActivity.class).putExtra("Traffic", response);
        TrafficAgencyHandledListActivity activity = Robolectric.buildActivity(TrafficAgencyHandledListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.handled_list);
        TrafficHandedListAdapter adapter = (TrafficHandedListAdapter) list.getAdapter();

        // the row of the violation in the agency's hands is reused for the one on offer, as a scrolled list does
        TrafficHandedListAdapter.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.handleButton.getVisibility());
        assertEquals("接受服务", row.handleButton.getText().toString());
    }

    @Test
    public void theViolationFromAMessageLeadsToItsOrder() throws Exception {
        // The extras carry the violation id, role type 1, a user id and a token, as a message
        // opening this screen would.
        Intent message = new Intent(RuntimeEnvironment.getApplication(), TrafficViolationDetailsActivity.class)
                .putExtra("violationSole", "V1001").putExtra("userRoleType", 1).putExtra("userId", "10001")
                .putExtra("token", "TOKEN-13800000000");
        TrafficViolationDetailsActivity activity = Robolectric.buildActivity(TrafficViolationDetailsActivity.class, message)
                .setup().get();
        TextView money = activity.findViewById(R.id.traffic_money);
        // Waits for the detail to load: the money 200 is shown with a space and 元.
        OldHalf.waitFor(() -> "200 元".contentEquals(money.getText()));
        OldHalf.click(activity.findViewById(R.id.traffic_detail));
        Intent order = OldHalf.nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order number O1001 comes from the loaded violation, since the intent carried none.
        assertEquals("O1001", order.getStringExtra("orderNo"));
    }
}
