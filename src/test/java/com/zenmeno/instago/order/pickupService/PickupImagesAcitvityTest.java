/*
 * Checks the door-service hand-over photo screen: loading server photos, adding a camera photo,
 * and uploading. Both tests grant permissions, start PickupImagesAcitvity for one driving order,
 * and open the add-photo popup from the add row. The first test uses type 22 and checks that the
 * load and upload requests go out with photo type 2. The second returns an album pick whose file
 * does not exist and waits for the compressing loader to close.
 */
package com.zenmeno.instago.order.pickupService;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hand-over photos of a door service (J14): those of the return trip (type 22) are loaded and uploaded as return photos.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupImagesAcitvityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theReturnTripsPhotosGoAsReturnPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen starts, so the camera and storage paths run without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marked before the activity is built, so the load request made during setup is inside the
        // searched range.
        long[] mark = OldHalf.mark();
        // Type 22 is expected to show up as missionDaijiaPicType=2 in both requests checked below.
        Intent intent = new Intent(app, PickupImagesAcitvity.class).putExtra("drivingOrderId", "D1").putExtra("type", 22);
        ActivityController<PickupImagesAcitvity> controller = Robolectric.buildActivity(PickupImagesAcitvity.class, intent).setup();
        PickupImagesAcitvity activity = controller.get();
        String load = OldHalf.request(mark, "getDaijiaPicsByDrivingOrderId.do");
        assertTrue(load, load.contains("drivingOrderId=D1&missionDaijiaPicType=2"));

        // Lays the activity out before clicking, so the add row has its bounds.
        OldHalf.layout(activity);
        OldHalf.click(activity.findViewById(R.id.rl_add_count));
        OldHalf.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open_camera));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera intent names the file in EXTRA_OUTPUT. A 64x48 JPEG is written there, so a
        // real image is waiting when the result comes back, as a camera app would leave it.
        try (OutputStream os = app.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", os);
        }
        // The camera result carries no data, only RESULT_OK, because the picture is already in the
        // EXTRA_OUTPUT file.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.rv_imagelist);
        // the photo on the server, the one taken and the add button
        OldHalf.waitFor("the photo shown", () -> photos.getAdapter().getItemCount() == 3);
        OldHalf.click(activity.findViewById(R.id.upload));
        String upload = OldHalf.request(mark, "uploadDaijiaPics.do");
        // The upload must carry the same order id and photo type, followed by the file part.
        assertTrue(upload, upload.contains("drivingOrderId=D1&missionDaijiaPicType=2&files=(file "));
        // The success toast confirms the upload answer came back.
        OldHalf.waitFor("上传成功", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The activity is torn down through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void anAlbumPhotoThatCannotBeReadEndsTheCompressing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without a "type" extra the list holds the one photo on the server plus the add button,
        // two items in all.
        Intent intent = new Intent(app, PickupImagesAcitvity.class).putExtra("drivingOrderId", "D1");
        ActivityController<PickupImagesAcitvity> controller = Robolectric.buildActivity(PickupImagesAcitvity.class, intent).setup();
        PickupImagesAcitvity activity = controller.get();
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.rv_imagelist);
        OldHalf.waitFor("the photo on the server", () -> photos.getAdapter().getItemCount() == 2);

        OldHalf.layout(activity);
        OldHalf.click(activity.findViewById(R.id.rl_add_count));
        OldHalf.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open_gallery));
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // the photo picked is gone by the time it is read
        Intent picked = new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.jpg")));
        // A missing file still returns RESULT_OK, so the failure has to come from reading the
        // file.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, picked);
        // The compressing loader must close even though the file cannot be read; if it stayed up,
        // this wait would fail.
        OldHalf.waitFor("图片压缩中 to close", () -> !LoadingUtils.getInstance().isShowingLoading());
        controller.pause().stop().destroy();
    }
}
