/*
 * Covers an order's take-car photo screen: taking a photo, uploading it, an upload refused after
 * the login has expired, and recreation of the screen. withAPhotoTaken takes the screen to the
 * point where one photo is shown. It grants the camera permission, opens the camera from the add
 * popup, writes a JPEG to the output URI named in the capture intent and delivers a RESULT_OK
 * result. The tests then tap upload and follow the request, the toast or the next activity
 * started. The sign-out after each test and the resets of LonginOut.isLoginOut keep login state
 * from carrying over into other tests.
 */
package com.zenmeno.instago.tenant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.order.orderCheckImage.TakeImageFragment;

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

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Take-car photos (J13): a photo taken with the camera is shown, then uploaded for the order as a take-car picture.
 */
@RunWith(RobolectricTestRunner.class)
public class TenantTakeCarUpImageActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @After
    public void logOut() {
        // Runs after every test, whether it signed in or not, so the next test starts signed out.
        OldHalf.signOut();
    }

    @Test
    public void aPhotoTakenIsUploadedAsATakeCarPicture() throws Exception {
        // Signed in first; the expired-login test leaves this step out.
        OldHalf.signIn();
        ActivityController<TenantTakeCarUpImageActivity> controller = withAPhotoTaken();
        TenantTakeCarUpImageActivity activity = controller.get();

        long[] mark = OldHalf.mark();
        OldHalf.click(activity.findViewById(R.id.upload));
        String upload = OldHalf.request(mark, "multipleFileUpload.do");
        // The multipart request must carry picType 1 for a take-car picture, the order number and
        // at least one file part.
        assertTrue(upload, upload.contains("picType=1&orderNo=NO20261216001") && upload.contains("files=(file "));
        OldHalf.waitFor("上传成功", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Takes the activity to the end of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void anUploadRefusedForAnExpiredLoginSignsOut() throws Exception {
        // The static flag is reset before and after the test, so a value left behind by another
        // test cannot change the outcome.
        LonginOut.isLoginOut = false;
        ActivityController<TenantTakeCarUpImageActivity> controller = withAPhotoTaken();
        OldHalf.click(controller.get().findViewById(R.id.upload));
        // Without a sign-in, the refused upload starts AuthVerficodeActivity and shows the 退出登录
        // toast.
        assertEquals(AuthVerficodeActivity.class.getName(), OldHalf.nextStarted(controller.get()).getComponent().getClassName());
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        OldHalf.settle(); // the other photos' refusals, before the next test
        LonginOut.isLoginOut = false;
        controller.pause().stop().destroy();
    }

    @Test
    public void aRecreatedScreenShowsOnePhotoPage() throws Exception {
        // Same extras as withAPhotoTaken, but no photo is taken and no permission is granted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TenantTakeCarUpImageActivity.class)
                .putExtra("vehId", "1001").putExtra("takeOrReturn", "takeCar").putExtra("orderNo", "NO20261216001");
        ActivityController<TenantTakeCarUpImageActivity> controller = Robolectric.buildActivity(TenantTakeCarUpImageActivity.class, intent).setup();
        // Recreation restores fragments from saved state, and exactly one TakeImageFragment must
        // be in the manager afterwards, not a restored one plus a new one.
        controller.recreate();
        int pages = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TakeImageFragment) pages++;
        }
        assertEquals(1, pages);
        controller.pause().stop().destroy();
    }

    /** The take-car photo screen of an order, with a photo the camera took shown. */
    private static ActivityController<TenantTakeCarUpImageActivity> withAPhotoTaken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, TenantTakeCarUpImageActivity.class).putExtra("vehId", "1001")
                .putExtra("takeOrReturn", "takeCar").putExtra("orderNo", "NO20261216001");
        ActivityController<TenantTakeCarUpImageActivity> controller = Robolectric.buildActivity(TenantTakeCarUpImageActivity.class, intent).setup();
        TenantTakeCarUpImageActivity activity = controller.get();
        // The layout pass comes first, then the add tile is tapped and the camera button is taken
        // from the popup window that opens.
        OldHalf.layout(activity);
        OldHalf.click(activity.findViewById(R.id.rl_add_count));
        OldHalf.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open_camera));

        // The capture intent, started for a result, must carry EXTRA_OUTPUT, the URI where the
        // photo is to be written.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Draining this queue as well leaves no camera start behind for a later nextStarted check.
        shadowOf(activity).getNextStartedActivity(); // the camera, also among the activities started
        // the camera writes its picture where the app asked
        try (OutputStream os = app.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // A blank 64 by 48 RGB image, encoded as JPEG by ImageIO, fills the file the camera
            // would write.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", os);
        }
        // The result is delivered under the capture intent so the activity matches it to its
        // request.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        TextView count = activity.findViewById(R.id.tv_add_count);
        // The counter reading 上传照片(1/30) shows that the one photo was added.
        OldHalf.waitFor("the photo shown", () -> "上传照片(1/30)".contentEquals(count.getText()));

        return controller;
    }
}
