package com.zenmeno.instago.rentCar;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.activity.Wait;
import com.zenmeno.instago.arrears.UserArrearsActivity;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J8: the booking shows the car's price with the user's best coupon, needs the terms, and checks arrears before it books. */
@RunWith(RobolectricTestRunner.class)
public class BookCarActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @After
    public void signOut() {
        ServerApi.USER_ID = "";
        ServerApi.GOLO_USER_ID = "";
    }

    @Test
    public void theBestCouponIsTakenOffAndUnpaidArrearsComeBeforeBooking() throws Exception {
        ServerApi.USER_ID = "10001";
        ServerApi.GOLO_USER_ID = "20001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookCarActivity.class);
        intent.putExtra("vehId", "101");
        intent.putExtra("goloVehId", "9001");
        intent.putExtra("startTime", "2026-12-20 10:00");
        intent.putExtra("endTime", "2026-12-22 10:00");
        intent.putExtra("stewardComId", "301");
        intent.putExtra("lon", "113.94");
        intent.putExtra("lat", "22.54");
        final BookCarActivity activity = Robolectric.buildActivity(BookCarActivity.class, intent).setup().get();
        final TextView total = (TextView) activity.findViewById(R.id.tv_price);
        assertEquals("大众 朗逸", ((TextView) activity.findViewById(R.id.tv_car_name)).getText().toString());
        Wait.until("the price less the coupon", () -> "¥ 316.00".contentEquals(total.getText()));

        Wait.click(activity.findViewById(R.id.btn_book_car_save));
        assertEquals("请阅读并同意《畅途租车服务条款》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // a second tap counts only 3 s after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(3000);
        Wait.click(activity.findViewById(R.id.btn_book_car_save));
        Wait.until("the arrears check", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent arrears = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserArrearsActivity.class.getName(), arrears.getComponent().getClassName());
        assertEquals("2", arrears.getStringExtra("orderType"));
    }
}
