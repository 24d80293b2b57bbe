package com.zenmeno.instago.rentCar;

import com.velneria.activity.OldHalf;
import static com.velneria.activity.OldHalf.mark;
import static com.velneria.activity.OldHalf.request;
import static com.velneria.activity.OldHalf.textShown;
import static com.velneria.activity.OldHalf.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.coupon.AllCouponsActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

/**
 * Confirming the order (J8): the car, fees, best coupon and coupon package load; booking needs the terms ticked and
 * first checks the renter's unpaid fees (none), then saves the order, with the driver ticked, and opens its payment; the coupon row
 * opens the coupon choice.
 */
@RunWith(RobolectricTestRunner.class)
public class BookCarActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    private ActivityController<BookCarActivity> screen;

    /** The screen is left as a user leaves it: its flash-sale ticker (a thread posting to the main looper each second) ends with it. */
    @After
    public void leaveTheScreen() throws InterruptedException {
        if (screen == null) return;
        Thread ticker = ReflectionHelpers.getField(screen.get(), "lightningTimeThread");
        screen.pause().stop().destroy();
        ticker.join(5000);
    }

    @Test
    public void theOrderLoadsAndBookingChecksTermsThenSavesTheOrder() throws Exception {
        OldHalf.signIn();
        long[] mark = mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookCarActivity.class)
                .putExtra("vehId", "101").putExtra("goloVehId", "9001").putExtra("stewardComId", "301")
                .putExtra("lon", "113.94").putExtra("lat", "22.54").putExtra("cityName", "深圳市")
                .putExtra("startTime", LocalDate.now().plusDays(2) + " 10:00").putExtra("endTime", LocalDate.now().plusDays(4) + " 10:00");
        screen = Robolectric.buildActivity(BookCarActivity.class, intent).setup();
        BookCarActivity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        assertTrue(request(mark, "getVehiclePriceDetail.do").contains("vehId=101"));
        assertTrue(request(mark, "getDriverList.do").contains("userId=10001"));
        waitFor("the car and its coupon package", () -> textShown(root, "大众 朗逸") && textShown(root, "超值租车券包"));
        assertTrue(request(mark, "getMyMaxCoupon.do").contains("renterAmount=316"));
        assertEquals("2天", ((TextView) activity.findViewById(R.id.tv_usetime)).getText().toString());

        // the renter's drivers show in rows, the add row opens a new driver, the driver ticked goes with the order
        waitFor("the drivers", () -> {
            OldHalf.layout(activity);
            return textShown(root, "本人") && textShown(root, "李四");
        });
        OldHalf.clickText(activity, "+ 添加驾驶人");
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserDriverActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(101, add.requestCode);
        OldHalf.clickText(activity, "李四");

        activity.findViewById(R.id.btn_book_car_save).performClick();
        assertEquals("请阅读并同意《畅途租车服务条款》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        Thread.sleep(3100); // taps within 3 s of the last are ignored
        OldHalf.settle();
        activity.findViewById(R.id.btn_book_car_save).performClick();
        assertTrue(request(mark, "getToPayList.do").contains("orderType=2&userId=10001"));
        String saved = request(mark, "saveOrder.do");
        assertTrue(saved, saved.contains("vehId=101") && saved.contains("userDriverId=12&"));
        waitFor("the pay screen", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && RechargePayActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("316.00", shadowOf(activity).getNextStartedActivity().getStringExtra("money"));

        OldHalf.settle();
        activity.findViewById(R.id.rl_coupon).performClick();
        Intent coupons = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllCouponsActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("101", coupons.getStringExtra("vehId"));
    }
}
