/*
 * Checks that QRCodeActivity shows a car's code under a masked plate and saves the code image to
 * the album. The screen gets the code URL, goloVehId and plate through its extras.
 */
package com.velneria.activity.mineCar;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QRCodeActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        // Storage permissions are granted beforehand so that saving can write without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void theCarsCodeIsShownUnderAMaskedPlateAndSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)
                .putExtra("qrcodeurl", "https://rental.example/api/h5RentCar/car?id=30001")
                .putExtra("goloVehId", "30001").putExtra("plate_num", "粤B12345");
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
        // The seven-character plate 粤B12345 keeps its first two and last two characters, and the
        // middle three become ***.
        assertEquals("粤B***45", ((TextView) activity.findViewById(R.id.tv_car_number)).getText().toString());

        // The screen is laid out first so that its views have real sizes when the save runs.
        OldHalf.layout(activity);
        activity.findViewById(R.id.btn_save).performClick();
        // Idling the looper lets the save's posted work and its 已保存到相册 (saved to album) toast run
        // before the check.
        ShadowLooper.idleMainLooper();

        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
