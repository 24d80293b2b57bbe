package com.zenmeno.instago.carInfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5 the older car-photo screen: each licence side taken with the camera and cropped on uCrop's screen, then uploaded.
 * uCrop reads the photo's size and maps the crop through Matrix: Robolectric's default graphics fake both, so its screen
 * opens but its crop fails there (native graphics, Linux x86_64 only, let it finish); the test hands back its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitPICActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void croppedLicencePhotosAreUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, CommitPICActivity.class).putExtra("goloVehId", "9001")
                .putExtra("vehEngineNo", "E123456").putExtra("vehicleSeatNum", "5").putExtra("vehicleGasolineModel", "92");
        CommitPICActivity activity = Robolectric.buildActivity(CommitPICActivity.class, intent).setup().get();
        cropped(activity, R.id.driver_license_face);
        cropped(activity, R.id.driver_license_back);

        long[] mark = OldHalf.mark();
        OldHalf.click(activity.findViewById(R.id.next));
        String upload = OldHalf.request(mark, "saveVehicleInfo.do");
        assertTrue(upload, upload.contains("goloVehId=9001") && upload.contains("fronts=(file ") && upload.contains("backs=(file "));
    }

    /** Taps the slot, takes a photo with the camera and crops it on uCrop's screen, whose result goes back to the screen. */
    private static void cropped(CommitPICActivity activity, int slot) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OldHalf.click(activity.findViewById(slot));
        OldHalf.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open_camera));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        try (OutputStream os = app.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", os);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();
        // the crop itself needs real graphics (see the class note): its picture is written where uCrop writes it
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream os = app.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "jpg", os);
        }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }
}
