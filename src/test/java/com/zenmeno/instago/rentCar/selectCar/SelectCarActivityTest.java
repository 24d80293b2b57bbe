package com.zenmeno.instago.rentCar.selectCar;

import static com.velneria.activity.OldHalf.clickText;
import static com.velneria.activity.OldHalf.mark;
import static com.velneria.activity.OldHalf.request;
import static com.velneria.activity.OldHalf.shown;
import static com.velneria.activity.OldHalf.textShown;
import static com.velneria.activity.OldHalf.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.main.home.address.AddressSearchActivity;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.coupon.CouponCenterActivity;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.Collections;

/**
 * The car search (J2-J7): cars of a vehicle-type tab for the place and period, the filters, the place/door/one-way
 * popup, a car's comments, booking through the H5 page and the coupon entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCarActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Computed once when the class loads, two and four days ahead, so the period is in the future
     * and every test sends the same times.
     */
    private static final String START = LocalDate.now().plusDays(2) + " 10:00";
    private static final String END = LocalDate.now().plusDays(4) + " 10:00";

    private long[] mark;
    private SelectCarActivity activity;
    private View root;

    @Before
    public void open() throws Exception {
        OldHalf.signOut();
        mark = mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCarActivity.class)
                .putExtra("startTime", START).putExtra("endTime", END).putExtra("cityName", "深圳市");
        activity = Robolectric.buildActivity(SelectCarActivity.class, intent).setup().get();
        root = activity.getWindow().getDecorView();
        // The opening request is read here, so the next request each test reads is one that its
        // own actions caused.
        request(mark, "getVehiclePriceList.do");
        waitFor("the cars of the first tab", () -> textShown(root, "大众朗逸") && textShown(root, "南山店"));
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails unless the latest popup is still showing, so a closed popup is not read by
        // mistake.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void carsOfATabLoadForThePlaceAndPeriodAndAnotherTabReloads() throws Exception {
        assertEquals("经济型", ((TextView) activity.findViewById(R.id.rv_labels).findViewById(R.id.name)).getText().toString());
        clickText(root, "舒适型");
        String line = request(mark, "getVehiclePriceList.do");
        // The second tab sends vehType=2 along with the city and the start time from the intent.
        assertTrue(line, line.contains("vehType=2") && line.contains("pickupCityName=深圳市") && line.contains("rentStartDate=" + START));
    }

    @Test
    public void aCarWithoutDisplacementShowsItsGearboxAndSeats() {
        // The car has no displacement and gearbox code 2, so its row shows an automatic gearbox
        // and five seats with no displacement part.
        SelectCarBean car = new Gson().fromJson("{\"vehicleBrand\":\"丰田\",\"vehicleModel\":\"卡罗拉\",\"vehicleSeatNum\":\"5\","
                + "\"vehicleGearboxModel\":\"2\"}", SelectCarBean.class);
        SelectCarAdapter1 cars = new SelectCarAdapter1(activity, Collections.singletonList(car), null);
        RecyclerView.ViewHolder row = cars.createViewHolder(new FrameLayout(activity), cars.getItemViewType(0));
        cars.bindViewHolder(row, 0);
        assertTrue(textShown(row.itemView, "自动挡 • 5座"));
    }

    @Test
    public void priceStewardAndMoreFiltersReachTheCarRequest() throws Exception {
        activity.findViewById(R.id.ll_price).performClick();
        ListView prices = popup().findViewById(R.id.lv_car_price);
        prices.performItemClick(null, 2, 2);
        // Price item 2 maps to the 100 to 200 band on this screen's own query keys.
        assertTrue(request(mark, "getVehiclePriceList.do").contains("vehRentMinPrice=100&vehRentMaxPrice=200"));

        activity.findViewById(R.id.ll_more).performClick();
        View more = popup();
        more.findViewById(R.id.rb_auto_gearbox).performClick();
        more.findViewById(R.id.rb_five_seats).performClick();
        more.findViewById(R.id.rb_car_electric).performClick();
        // The three buttons clicked reach the request after confirm as 5 seats, gearbox 2 and
        // engine type 3.
        more.findViewById(R.id.tv_confirm).performClick();
        String line = request(mark, "getVehiclePriceList.do");
        assertTrue(line, line.contains("vehicleSeatNum=5&vehicleGearboxModel=2&vehEngineType=3"));

        activity.findViewById(R.id.tv_clear_all_filters).performClick();
        line = request(mark, "getVehiclePriceList.do");
        // Clearing all sends the same keys with empty values instead of dropping them.
        assertTrue(line, line.contains("vehRentMinPrice=&") && line.contains("vehicleSeatNum=&"));
    }

    @Test
    public void aNewPickupPlaceWithDoorDeliveryReloadsTheSearch() throws Exception {
        activity.findViewById(R.id.rv_edit_address).performClick();
        View pop = popup();
        pop.findViewById(R.id.text_address).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent search = shadow.getNextStartedActivity();
        assertEquals(AddressSearchActivity.class.getName(), search.getComponent().getClassName());
        // The first result carries coordinates, and the later city-only result must not wipe them,
        // as the pickupLongitude check below shows.
        shadow.receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("city", "深圳市")
                .putExtra("address", "宝安国际机场").putExtra("lon", "113.82").putExtra("lat", "22.64"));
        // the city picker answers with the city alone
        shadow.receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("city", "深圳市").putExtra("address", "宝安国际机场"));
        ((android.widget.CheckBox) pop.findViewById(R.id.cbIsSendDoor)).setChecked(true);
        // Confirming with door delivery ticked reloads with isSendDoor=1 and the new place, and
        // the place label is updated.
        pop.findViewById(R.id.btn_confirm).performClick();

        String line = request(mark, "getVehiclePriceList.do");
        assertTrue(line, line.contains("isSendDoor=1") && line.contains("pickupLongitude=113.82") && line.contains("pickupAddress=宝安国际机场"));
        assertEquals("宝安国际机场", ((TextView) activity.findViewById(R.id.tv_select_address)).getText().toString());
    }

    @Test
    public void theCommentStripShowsTheCarsScoresAndComments() throws Exception {
        shown(root, R.id.ll_comment).performClick();
        // The comments are asked for the first row's car, vehId 101 from store 301, starting at
        // page 0.
        assertTrue(request(mark, "getVehicleOrderEvaluation.do").contains("vehId=101&stewardComId=301&pageIndex=0"));
        // The comment popup appears after the answer arrives, so the wait checks that both the
        // popup and its comment list exist.
        waitFor("the comment popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_comment) != null);
        View pop = popup();
        assertEquals("158", ((TextView) pop.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(((android.support.v7.widget.RecyclerView) pop.findViewById(R.id.rv_comment)).getAdapter().getItemCount() > 1);
    }

    @Test
    public void aStewardRowBooksThroughTheH5Page() {
        clickText(root, "南山店");
        Intent h5 = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5WebWiewActivity.class.getName(), h5.getComponent().getClassName());
        String url = h5.getStringExtra("WEBURL");
        // The URL carries a JSON payload that asks the page to open car 101, and it must not carry
        // 000 as the start time value.
        assertTrue(url, url.contains("\"type\":\"goCarInfo\"") && url.contains("\"vehId\":\"101\""));
        assertFalse(url, url.contains("\"startTimeDate\":\"000\""));
    }

    @Test
    public void takingCouponsAsksToSignInFirst() throws Exception {
        activity.findViewById(R.id.img_take_coupon).performClick();
        // While signed out, the coupon entry starts the verification-code sign-in screen instead.
        assertEquals(AuthVerficodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        OldHalf.signIn();
        OldHalf.settle();
        activity.findViewById(R.id.img_take_coupon).performClick();
        // After signing in, the same entry opens the coupon center with form_type 3.
        Intent center = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponCenterActivity.class.getName(), center.getComponent().getClassName());
        assertEquals(3, center.getIntExtra("form_type", 0));
    }
}
