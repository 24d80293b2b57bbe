package com.zenmeno.instago.rentCar;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.GoloMainActivity;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A booked order (J8) appears in the orders tab, to be paid, before the orders that were there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookedOrderListTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        // Set before the screen opens so the booking is made as a signed-in user; logOut blanks
        // them again so later tests start signed out.
        ServerApi.USER_ID = "10001";
        ServerApi.GOLO_USER_ID = "20001";
        ServerApi.TOKEN = "TOKEN-13800000000";
    }

    /**
     * Stays null if the test fails before setup, which is why leaveTheScreen returns early.
     */
    private ActivityController<BookCarActivity> screen;

    /** The screen is left as a user leaves it: its flash-sale ticker (a thread posting to the main looper each second) ends with it. */
    @After
    public void leaveTheScreen() throws InterruptedException {
        if (screen == null) return;
        Thread ticker = ReflectionHelpers.getField(screen.get(), "lightningTimeThread");
        screen.pause().stop().destroy();
        // The thread is read before destroy, and the join waits at most 5000 ms, so a ticker that
        // does not end cannot hang the run.
        ticker.join(5000);
    }

    @After
    public void logOut() {
        ServerApi.USER_ID = "";
        ServerApi.GOLO_USER_ID = "";
        ServerApi.TOKEN = "";
    }

    @Test
    public void theBookedOrderIsListedToPay() throws Exception {
        // Dates two and four days ahead keep the rental period in the future whatever day the test
        // runs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookCarActivity.class)
                .putExtra("vehId", "101").putExtra("goloVehId", "9001").putExtra("stewardComId", "301")
                .putExtra("lon", "113.94").putExtra("lat", "22.54").putExtra("cityName", "深圳市").putExtra("address", "深圳北站")
                .putExtra("startTime", LocalDate.now().plusDays(2) + " 10:00").putExtra("endTime", LocalDate.now().plusDays(4) + " 10:00");
        screen = Robolectric.buildActivity(BookCarActivity.class, intent).setup();
        BookCarActivity book = screen.get();
        OldHalf.waitFor(() -> OldHalf.textShown(book.getWindow().getDecorView(), "大众 朗逸"));
        ((CheckBox) book.findViewById(R.id.cb_agree)).setChecked(true);
        book.findViewById(R.id.btn_book_car_save).performClick();
        Intent pay = OldHalf.nextStarted(book);
        assertEquals(RechargePayActivity.class.getName(), pay.getComponent().getClassName());
        String orderNo = pay.getStringExtra("orderNo");

        GoloMainActivity main = OldHalf.ordersTab(9).get();
        ListView orders = main.findViewById(R.id.listItem);
        OldHalf.layout(main);
        // Only row 0 is checked, so the new order must sit above any orders already listed.
        assertTrue(OldHalf.textShown(orders.getChildAt(0), "订单编号 ： " + orderNo));
        assertTrue(OldHalf.textShown(orders.getChildAt(0), "待付款"));
        assertTrue(OldHalf.textShown(orders.getChildAt(0), "深圳北站"));
    }
}
