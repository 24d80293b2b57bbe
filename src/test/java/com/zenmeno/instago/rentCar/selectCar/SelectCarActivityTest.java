package com.zenmeno.instago.rentCar.selectCar;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.zenmeno.instago.activity.Wait;
import com.zenmeno.instago.auth.AuthVerficodeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native car search: cars by type (J2), filters (J3), the pickup/return popup (J4), scores (J5), booking on the web (J6), coupons (J7). */
@RunWith(RobolectricTestRunner.class)
public class SelectCarActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    private static SelectCarActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCarActivity.class);
        intent.putExtra("startTime", "2026-12-20 10:00");
        intent.putExtra("endTime", "2026-12-22 10:00");
        intent.putExtra("lon", 113.94);
        intent.putExtra("lat", 22.54);
        intent.putExtra("cityName", "深圳市");
        intent.putExtra("locationAddress", "科技园");
        final SelectCarActivity activity = Robolectric.buildActivity(SelectCarActivity.class, intent).setup().get();
        final RecyclerView tabs = (RecyclerView) activity.findViewById(R.id.rv_labels);
        Wait.until("the types and their cars", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 2
                && !cars(activity).isEmpty());
        return activity;
    }

    private static List<?> cars(SelectCarActivity activity) throws Exception {
        Field f = SelectCarActivity.class.getDeclaredField("carBeanList");
        f.setAccessible(true);
        return (List<?>) f.get(activity);
    }

    private static SelectCarRequest request(SelectCarActivity activity) throws Exception {
        Field f = SelectCarActivity.class.getDeclaredField("request");
        f.setAccessible(true);
        return (SelectCarRequest) f.get(activity);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aPriceBandFiltersTheCars() throws Exception {
        SelectCarActivity activity = open();
        Wait.click(activity.findViewById(R.id.ll_price));
        ListView bands = (ListView) popup().getContentView().findViewById(R.id.lv_car_price);
        bands.performItemClick(null, 2, 2);
        assertEquals("100", request(activity).getVehRentMinPrice());
        assertEquals("200", request(activity).getVehRentMaxPrice());
        Wait.until("the cars of that band", () -> !cars(activity).isEmpty());
    }

    @Test
    public void doorDeliveryChosenInThePlacePopupGoesBackToTheCaller() throws Exception {
        SelectCarActivity activity = open();
        Wait.click(activity.findViewById(R.id.rv_edit_address));
        PopupWindow place = popup();
        ((CheckBox) place.getContentView().findViewById(R.id.cbIsSendDoor)).setChecked(true);
        Wait.click(place.getContentView().findViewById(R.id.btn_confirm));
        assertEquals("1", request(activity).getIsSendDoor());

        Wait.click(activity.findViewById(R.id.ll_image_back));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("1", result.getStringExtra("is_send_door"));
        assertEquals("2026-12-20 10:00", result.getStringExtra("startTime"));
    }

    @Test
    public void aCarsScoresOpenAndItIsBookedOnTheWeb() throws Exception {
        SelectCarActivity activity = open();
        activity.onClickComment(0, 0);
        Wait.until("the scores popup", () -> popup() != null && popup().getContentView().findViewById(R.id.rv_comment) != null);
        RecyclerView comments = (RecyclerView) popup().getContentView().findViewById(R.id.rv_comment);
        assertTrue(comments.getAdapter().getItemCount() > 1);

        Wait.click(popup().getContentView().findViewById(R.id.tv_next));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5WebWiewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WEBURL").contains("\"type\":\"goCarInfo\""));
        assertTrue(web.getStringExtra("WEBURL").contains("\"vehId\":\"101\""));
    }

    @Test
    public void claimingCouponsAsksToSignInFirst() throws Exception {
        SelectCarActivity activity = open();
        Wait.click(activity.findViewById(R.id.img_take_coupon));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthVerficodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bookCar", next.getStringExtra("FROM"));
    }
}
