/*
 * Checks the car poster screen. The first test signs in and opens the screen for one car. It reads
 * the code request made after the mark and checks that it names the car, the sharing user and the
 * car page, then waits for the code image. The second test passes a car that has only a brand and
 * a model and no pictures, and checks that the title and the code still appear.
 */
package com.zenmeno.instago.rentCar;

import com.velneria.activity.OldHalf;
import static com.velneria.activity.OldHalf.mark;
import static com.velneria.activity.OldHalf.request;
import static com.velneria.activity.OldHalf.textShown;
import static com.velneria.activity.OldHalf.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.net.result.CarInfoData;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The car poster (J11): the mini-program QR code of the car and the sharing user is asked for and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCarActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void thePosterShowsTheCarsMiniProgramCode() throws Exception {
        OldHalf.signIn();
        // The mark is taken before the screen opens, so request finds the call this screen makes
        // and not an earlier one.
        long[] mark = mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareCarActivity.class).putExtra("goloVehId", "9001");
        ShareCarActivity activity = Robolectric.buildActivity(ShareCarActivity.class, intent).setup().get();
        String line = request(mark, "getWxMiniCode.do");
        assertTrue(line, line.contains("pageParamsStr=mark=9001&reId=20001") && line.contains("pageUrl=pages/Car/carInfo/carInfo"));
        ImageView qr = activity.findViewById(R.id.iv_qr);
        // The wait also ends if the screen finishes, and the next assert checks that it did not,
        // so a failed code load fails at once instead of at the wait's limit.
        waitFor("the code", () -> qr.getDrawable() != null || activity.isFinishing());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aCarWithoutPicturesStillGetsItsPoster() throws Exception {
        OldHalf.signIn();
        CarInfoData car = new CarInfoData();
        car.setVehicleBrand("大众");
        car.setVehicleModel("朗逸");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareCarActivity.class)
                .putExtra("goloVehId", "9001").putExtra("carInfoData", car);
        ShareCarActivity activity = Robolectric.buildActivity(ShareCarActivity.class, intent).setup().get();
        assertTrue(textShown(activity.getWindow().getDecorView(), "大众 朗逸"));
        ImageView qr = activity.findViewById(R.id.iv_qr);
        waitFor("the code", () -> qr.getDrawable() != null);
    }
}
