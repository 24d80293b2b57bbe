/*
 * Drives ColleagueRentActivity against BackendStandIn and reads the requests its save sends. The
 * first test starts with advice prices in the intent and checks that an empty price is refused
 * before a typed one is saved. The second test seeds the static ColleagueTemp prices before the
 * screen opens and checks that their decimals survive into the request.
 */
package com.zenmeno.instago.car.rentalManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.result.VehicleAdvisePriceData;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J9 colleague rental: the prices for fellow rental firms are saved for the car. */
@RunWith(StartRunner.Runner.class)
public class ColleagueRentActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void savesTheColleaguePrices() throws Exception {
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        // The advice is parsed from JSON holding only guideDailyRents, so every other advice field
        // stays at its default.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColleagueRentActivity.class)
                .putExtra("vehId", "101").putExtra("goloVehId", "9001")
                .putExtra("advisePriceData", new Gson().fromJson("{\"guideDailyRents\":\"200\"}", VehicleAdvisePriceData.class));
        ColleagueRentActivity activity = Robolectric.buildActivity(ColleagueRentActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_car_rent_save).performClick();
        // With the price field still empty, the first save shows this toast.
        assertEquals("请填写出租价格", ShadowToast.getTextOfLatestToast());
        // Runs the main-looper work still pending from the first tap before the price is typed.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.et_rental_price)).setText("180");
        activity.findViewById(R.id.btn_car_rent_save).performClick();
        OldHalf.waitFor("the save", activity::isFinishing);

        assertEquals("同行出租设置保存成功", ShadowToast.getTextOfLatestToast());
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        // The typed 180 goes out as generalFraternityPrice, together with the car's vehId.
        assertTrue(sent, sent.contains("saveFraternityVehicleRental.do") && sent.contains("vehId=101")
                && sent.contains("generalFraternityPrice=180"));
    }

    @Test
    public void keepsTheDecimalsOfTheStoredPrices() throws Exception {
        // as the rental management screen leaves them for this one
        ColleagueTemp.generalFraternityPrice = "150.50";
        ColleagueTemp.weekFraternityPrice = "180.50";
        // These static fields outlive the test, so the finally block resets them even when an
        // assertion fails.
        try {
            long[] mark = {0};
            BackendStandIn.requestsSince(mark);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColleagueRentActivity.class)
                    .putExtra("vehId", "101").putExtra("goloVehId", "9001");
            ColleagueRentActivity activity = Robolectric.buildActivity(ColleagueRentActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            activity.findViewById(R.id.btn_car_rent_save).performClick();
            OldHalf.waitFor("the save", activity::isFinishing);

            String sent = String.join("\n", BackendStandIn.requestsSince(mark));
            // "150.50" must go out as 150.50, with its trailing zero kept. The weekFraternityPrice
            // field is sent under the name weekendFraternityPrice.
            assertTrue(sent, sent.contains("generalFraternityPrice=150.50") && sent.contains("weekendFraternityPrice=180.50"));
        } finally {
            ColleagueTemp.generalFraternityPrice = null;
            ColleagueTemp.weekFraternityPrice = null;
        }
    }
}
