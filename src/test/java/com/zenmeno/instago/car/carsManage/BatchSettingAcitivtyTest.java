/*
 * Drives BatchSettingAcitivty and BatchSetHolidayActivity under Robolectric, answering the model
 * picker and the map screen by hand through ShadowActivity.receiveResult. The first test reads the
 * requests BackendStandIn recorded after a save and checks the price and pick-up place in them.
 * The holiday test checks that a zero price is cleared when the layout pass fires. The last test
 * checks that a city chosen after a map place makes the save stop at a toast.
 */
package com.zenmeno.instago.car.carsManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J11 batch settings: models chosen, a price, and the pick-up place from the map page are saved for all. */
@RunWith(StartRunner.Runner.class)
public class BatchSettingAcitivtyTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void thePlacePickedOnTheMapIsSavedWithThePriceForTheChosenModels() throws Exception {
        // The mark starts at zero and this first requestsSince call sets it, so the later call
        // returns only what the save sends.
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        BatchSettingAcitivty activity = Robolectric.buildActivity(BatchSettingAcitivty.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.cb_model).performClick();
        OldHalf.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult models = shadow.getNextStartedActivityForResult();
        // The models are chosen on the static list the screen reads, and the picker's result comes
        // back with no extras.
        for (BatchSetResponse.CarsModel m : BatchSettingAcitivty.carsModelList) m.setChecked(true);
        shadow.receiveResult(models.intent, Activity.RESULT_OK, new Intent());
        ((EditText) activity.findViewById(R.id.et_rental_price)).setText("200");

        activity.findViewById(R.id.lly_car_address).performClick();
        ShadowLooper.idleMainLooper();
        // The map screen is taken only after the main looper is idled, and it must be the map
        // activity.
        ShadowActivity.IntentForResult map = shadow.getNextStartedActivityForResult();
        assertEquals(BaiduMapActivity.class.getName(), map.intent.getComponent().getClassName());
        // The address carries a street, a comma and the full place. Only the part before the
        // comma, 福中三路, is expected as pickupAddress below, with the cityName extra going out as
        // activityScope.
        shadow.receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("address", "福中三路,广东省深圳市福中三路")
                .putExtra("lon", "114.058").putExtra("lat", "22.543").putExtra("cityName", "深圳市"));

        OldHalf.clickText(activity, "保存");
        OldHalf.waitFor(activity::isFinishing);
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        // The assertion also fixes the order of three parameters, since they must sit next to each
        // other in one query string.
        assertTrue(sent, sent.contains("updateVehicleLeaseBatch") && sent.contains("leasePrice=200")
                && sent.contains("activityScope=深圳市&pickupAddress=福中三路&pickupLongitude=114.058"));
    }

    @Test
    public void aZeroSpringPriceWithoutAdviceIsClearedNotACrash() {
        BatchSetHolidayActivity holiday = Robolectric.buildActivity(BatchSetHolidayActivity.class).setup().get();
        EditText price = holiday.findViewById(R.id.et_price1);
        price.setText("0");
        price.getViewTreeObserver().dispatchOnGlobalLayout(); // the keyboard hides
        // With no extras in the intent, the 0 must be cleared from the field by the layout pass
        // alone.
        assertEquals("", price.getText().toString());
    }

    @Test
    public void aCityPickedAfterTheMapPlaceAsksForTheAddressAgain() throws Exception {
        BatchSettingAcitivty activity = Robolectric.buildActivity(BatchSettingAcitivty.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_rental_price)).setText("200");
        activity.findViewById(R.id.lly_car_address).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "福中三路").putExtra("lon", "114.058").putExtra("lat", "22.543").putExtra("cityName", "深圳市"));
        activity.findViewById(R.id.rl_city).performClick();
        // Waits until the city dialog is on screen before confirming it.
        OldHalf.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        OldHalf.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // the label goes back to 取还车地址

        OldHalf.clickText(activity, "保存");
        // The city was changed after the map place was picked, so the save stops at this toast.
        assertEquals("城市和地址必填", ShadowToast.getTextOfLatestToast());
    }
}
