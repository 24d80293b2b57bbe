/*
 * Drives the order submission screen under Robolectric. Each test opens it through open() with one
 * vehicle, a rental window and pickup service. Choices made on other screens, coupons or
 * addresses, come back in one way: the real child activity is built from the intent the screen
 * started for a result, and that activity's result code and intent go back through receiveResult.
 * Outgoing requests are read from BackendStandIn after a mark taken before the save click, so only
 * requests from that click onward are checked.
 */
package com.zenmeno.instago.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.velneria.activity.OldHalf;
import com.renvenix.golo3.R;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;
import com.zenmeno.instago.coupon.AllCouponsActivity;
import com.zenmeno.instago.coupon.chooseUseCoupon.SelectedTemp;
import com.zenmeno.instago.order.pickupService.PickupAddressActivicy;

import org.greenrobot.eventbus.EventBus;
import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aCarIsBookedForTheChosenTimes() throws Exception {
        SubmitOrderActivity activity = open();
        // The "5" passed as seatNumber in open() comes back with the seat suffix.
        assertEquals("5座", ((TextView) activity.findViewById(R.id.tv_car_seat_number)).getText().toString());

        long[] mark = {0};
        // This first call only moves the mark past the requests made while opening, so the later
        // call returns just what the booking click sends.
        BackendStandIn.requestsSince(mark);
        OldHalf.click(activity.findViewById(R.id.btn_book_car_save));
        OldHalf.waitFor("the booking", () -> "预订成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        // vehId and both times must match the extras given in open(). The ampersand after 1001
        // keeps a longer id such as 10010 from matching.
        assertTrue(sent, sent.contains("vehId=1001&") && sent.contains("rentStartDate=2026-12-20 10:00:00&rentEndDate=2026-12-22 10:00:00"));
        // A successful booking leaves a sticky String event equal to "order" on the default
        // EventBus.
        assertEquals("order", EventBus.getDefault().getStickyEvent(String.class));
    }

    @Test
    public void theCouponsChosenGoWithTheOrder() throws Exception {
        // SelectedTemp is reset before the screen opens, so the count checked below reflects only
        // this test's choice.
        SelectedTemp.reset();
        SubmitOrderActivity activity = open();
        OldHalf.click(activity.findViewById(R.id.tv_coupon));
        // The coupon row starts the coupon list for a result. Its intent is used both to build
        // that screen and to deliver its answer.
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        AllCouponsActivity coupons = Robolectric.buildActivity(AllCouponsActivity.class, choose.intent).setup().get();
        // The list lives in the coupon screen's first fragment, so it is found through that
        // fragment's view.
        final ListView stacking = (ListView) coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_list);
        // Exactly one usable coupon is expected, so the row clicked below is the only one.
        OldHalf.waitFor("the usable coupons", () -> stacking.getAdapter() != null && stacking.getAdapter().getCount() == 1);
        OldHalf.clickText(stacking.getAdapter().getView(0, null, stacking), "新用户租车券");
        OldHalf.click(coupons.findViewById(R.id.btn_confirm));
        shadowOf(activity).receiveResult(choose.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("已选择1张", ((TextView) activity.findViewById(R.id.tv_coupon_elected)).getText().toString());
        // Both texts are read right after receiveResult with no wait, so the screen must update
        // them inside the result callback.
        assertEquals("¥ 340.00", ((TextView) activity.findViewById(R.id.tv_total_cost)).getText().toString());

        long[] mark = OldHalf.mark();
        OldHalf.click(activity.findViewById(R.id.btn_book_car_save));
        String saved = OldHalf.request(mark, "saveOrderForVehicleSchedule.do");
        // The chosen coupon goes out as a JSON list inside the form-encoded save request, one
        // object per coupon with its mine id and package flag "0".
        assertTrue(saved, saved.contains("couponList=[{\"isPackageCoupon\":\"0\",\"couponMineId\":\"M1\"}]"));
    }

    @Test
    public void theAddressesPickedGoWithTheOrder() throws Exception {
        SubmitOrderActivity activity = open();
        OldHalf.click(activity.findViewById(R.id.tv_service_totalprice));
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        PickupAddressActivicy pickup = Robolectric.buildActivity(PickupAddressActivicy.class, choose.intent).setup().get();
        // Each call ticks one direction's box and feeds it a map result. The checks below show
        // that the song coordinates land in the pickup fields and the huan ones in the return
        // fields.
        pickAddress(pickup, R.id.cb_song, R.id.rl_address_song, "深圳湾公园,深圳市南山区滨海大道", "113.95", "22.52");
        pickAddress(pickup, R.id.cb_huan, R.id.rl_address_huan, "世界之窗,深圳市南山区深南大道", "113.97", "22.54");
        OldHalf.click(pickup.findViewById(R.id.bn_commit));
        // Committing raises a confirmation dialog, and its positive button is pressed before the
        // address screen's result is read.
        OldHalf.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(activity).receiveResult(choose.intent, shadowOf(pickup).getResultCode(), shadowOf(pickup).getResultIntent());

        long[] mark = OldHalf.mark();
        OldHalf.click(activity.findViewById(R.id.btn_book_car_save));
        String saved = OldHalf.request(mark, "saveOrderForVehicleSchedule.do");
        // Each expected field ends in an ampersand, so a value that only starts with the expected
        // text fails. The city name comes from the cityName extra in the map result.
        assertTrue(saved, saved.contains("pickupCityName=深圳市&pickupLongitude=113.95&pickupLatitude=22.52&pickupAddress=深圳湾公园,深圳市南山区滨海大道&"));
        assertTrue(saved, saved.contains("returnCityName=深圳市&returnLongitude=113.97&returnLatitude=22.54&returnAddress=世界之窗,深圳市南山区深南大道&"));
    }

    @Test
    public void aPickupPriceWithCentsAddsUpToTheTotalExactly() throws Exception {
        SubmitOrderActivity activity = open();
        TextView total = (TextView) activity.findViewById(R.id.tv_total_cost);
        // substring(2) drops the two-character prefix "¥ " so the rest parses as a BigDecimal.
        BigDecimal before = new BigDecimal(total.getText().toString().substring(2));
        OldHalf.click(activity.findViewById(R.id.tv_service_totalprice));
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        // The address screen is skipped: a result is delivered directly, with only song chosen at
        // 19.9 and the huan price at 0.
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK,
                new Intent().putExtra("song", true).putExtra("huan", false).putExtra("songPrice", "19.9").putExtra("huanPrice", "0"));
        // BigDecimal addition keeps the larger scale. For example, 300.00 plus 19.9 gives 319.90,
        // so the expected text is "¥ 319.90". A double sum could print 319.90000000000003 instead.
        assertEquals("¥ " + before.add(new BigDecimal("19.9")), total.getText().toString());
    }

    /** Ticks that direction and picks its address on the map page. */
    private static void pickAddress(PickupAddressActivicy pickup, int box, int row, String address, String lon, String lat) {
        ((CheckBox) pickup.findViewById(box)).setChecked(true);
        OldHalf.click(pickup.findViewById(row));
        ShadowActivity.IntentForResult map = shadowOf(pickup).getNextStartedActivityForResult();
        // The class check makes sure the row click started the map page, not some other screen.
        assertEquals(BaiduMapActivity.class.getName(), map.intent.getComponent().getClassName());
        shadowOf(pickup).receiveResult(map.intent, Activity.RESULT_OK,
                new Intent().putExtra("address", address).putExtra("lon", lon).putExtra("lat", lat).putExtra("cityName", "深圳市"));
    }

    private static SubmitOrderActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class);
        intent.putExtra("vehId", "1001");
        intent.putExtra("goloVehId", "9001");
        intent.putExtra("carNumber", "粤B12345");
        intent.putExtra("seatNumber", "5");
        intent.putExtra("oilType", "92#");
        intent.putExtra("boxModel", "自动挡");
        intent.putExtra("takeCarAddress", "深圳市南山区科技园,示例车管家公司");
        intent.putExtra("takeCarAddressLat", "22.54");
        intent.putExtra("takeCarAddressLon", "113.94");
        intent.putExtra("hasPickupService", 1);
        intent.putExtra("startTime", "2026-12-20 10:00:00");
        intent.putExtra("endTime", "2026-12-22 10:00:00");
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        final TextView rent = (TextView) activity.findViewById(R.id.tv_rent_total);
        // Opening waits until the rent total shows 300, which means the price lookup has answered;
        // every test relies on that before touching the screen.
        OldHalf.waitFor("the price of the booking", () -> rent.getText().toString().contains("300"));
        return activity;
    }
}
