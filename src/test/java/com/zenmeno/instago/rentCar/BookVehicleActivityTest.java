package com.zenmeno.instago.rentCar;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J10: a car's details from the list's "vehId,goloVehId", made a favourite, and booked through the identity and arrears checks. */
@RunWith(RobolectricTestRunner.class)
public class BookVehicleActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @After
    public void signOut() {
        ServerApi.USER_ID = "";
        ServerApi.GOLO_USER_ID = "";
    }

    @Test
    public void theCarIsShownKeptAsFavouriteAndBookingChecksArrears() throws Exception {
        ServerApi.USER_ID = "10001";
        ServerApi.GOLO_USER_ID = "20001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookVehicleActivity.class);
        intent.putExtra("vehId", "1001,9001");
        intent.putExtra("startTime", "2026-12-20 10:00");
        intent.putExtra("endTime", "2026-12-22 10:00");
        final BookVehicleActivity activity = Robolectric.buildActivity(BookVehicleActivity.class, intent).setup().get();
        final TextView name = (TextView) activity.findViewById(R.id.tv_car_name);
        Wait.until("the car's details", () -> "大众 朗逸".contentEquals(name.getText()));

        final TextView favourite = (TextView) activity.findViewById(R.id.tv_collect);
        Wait.click(favourite);
        Wait.until("the favourite to be kept", () -> "已收藏".contentEquals(favourite.getText()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        Wait.click(activity.findViewById(R.id.btn_book_car_save));
        Wait.until("the identity and arrears checks", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent arrears = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserArrearsActivity.class.getName(), arrears.getComponent().getClassName());
        assertEquals("2", arrears.getStringExtra("orderType"));
    }
}
