/*
 * Drives the certification screens hosted in InterimActivity, chosen by the interim extra, and
 * CustomCameraActivity on its own. Before each test, a logged-in user is set through
 * AppApplication's companion and the camera and image permissions are granted. photo taps a photo
 * slot and checks that the camera screen was started for a result. It then answers with a small
 * JPEG written to a temp file, handing back its path as the camera screen does. The manual-review
 * and licence tests call it once per slot before tapping on.
 */
package com.talritix.carsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talritix.carsharing.ui.CustomCameraActivity;
import com.talritix.carsharing.ui.DriverCertificationFragment;
import com.talritix.carsharing.ui.InterimActivity;
import com.talritix.carsharing.ui.ManualReviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** J12-J15: identity check, manual ID review, driver-licence check, and the camera screen they use. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends ShellTestSupport {

    @Before
    public void loggedInWithCamera() {
        // User, golo user and token are set before every test, so each screen starts as a
        // logged-in user.
        AppApplication.Companion.setUserId("10001");
        AppApplication.Companion.setGoloUserId("20001");
        AppApplication.Companion.setToken("TOKEN-1");
        // The permissions are granted on the application's shadow, so no permission prompt keeps
        // the camera from opening.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static InterimActivity open(Intent extras) {
        // The caller's extras choose which certification screen the activity starts on.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InterimActivity.class).putExtras(extras);
        return Robolectric.buildActivity(InterimActivity.class, i).setup().get();
    }

    private static Fragment current(InterimActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_interim);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Answers the camera screen the fragment opened with a photo file, as CustomCameraActivity does. */
    private static void photo(InterimActivity activity, int viewId) throws Exception {
        activity.findViewById(viewId).performClick();
        // The slot tap must have started CustomCameraActivity for a result, and the answer is
        // later delivered against that same intent.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CustomCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // A real 40x30 JPEG is written so that whatever reads the file finds a decodable image and
        // not an empty file.
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The path goes back under file_path, the same key the camera test below reads from the
        // camera screen's own result.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("file_path", f.getPath()));
        waitFor(() -> true);
    }

    @Test
    public void cameraTakesAPhotoAndReturnsItsFile() throws Exception {
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        waitFor(() -> true);
        // The confirm bar appears only after the picture is taken, so the test waits for it before
        // tapping confirm.
        camera.findViewById(R.id.take_photo_button).performClick();
        waitFor(() -> camera.findViewById(R.id.cl_confirm).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        File photo = new File(shadowOf(camera).getResultIntent().getStringExtra("file_path"));
        // A non-empty file shows the picture was actually written, not just a path returned.
        assertTrue(photo.length() > 0);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void identityCheckReportsTheFaceResult() throws Exception {
        InterimActivity activity = open(new Intent().putExtra("interim", InterimActivity.ID_CARD_CERTIFICATION));
        ((EditText) activity.findViewById(R.id.ed_my_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ed_my_id_card_number)).setText("11010519491231002X");
        // Name and number are typed first. The verdict arrives only after network steps, so the
        // test waits for the text.
        activity.findViewById(R.id.btn_next).performClick();
        // certify id -> face liveness (stand-in) -> the server's verdict
        waitFor(() -> shows(activity, "人脸认证未通过"));
    }

    @Test
    public void identityCheckRejectsAMalformedIdNumber() throws Exception {
        InterimActivity activity = open(new Intent().putExtra("interim", InterimActivity.ID_CARD_CERTIFICATION));
        ((EditText) activity.findViewById(R.id.ed_my_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ed_my_id_card_number)).setText("110105194912310021");
        // This number differs from the one above only in its last character. The toast is read
        // straight after the tap, so the rejection must happen synchronously.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("身份证格式错误请重新输入", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manualReviewUploadsThreePhotosThenGoesToTheDriverCheck() throws Exception {
        InterimActivity activity = open(new Intent().putExtra("interim", InterimActivity.ID_CARD_CERTIFICATION));
        // The test goes to manual review through the navigation action itself, not through a link
        // on the screen.
        NavHostFragment.findNavController(current(activity)).navigate(R.id.action_id_card_certification_to_manual_review);
        waitFor(() -> current(activity) instanceof ManualReviewFragment);
        photo(activity, R.id.id_card_face);
        photo(activity, R.id.id_card_back);
        photo(activity, R.id.id_card_inhand);
        activity.findViewById(R.id.btn_next).performClick();
        // Next asks for confirmation, and 是 accepts it, after which the flow must move on to the
        // driver check.
        text(activity, "是").performClick();
        waitFor(() -> current(activity) instanceof DriverCertificationFragment);
    }

    @Test
    public void driverLicenceIsReadByOcr() throws Exception {
        // The driver check starts straight on the licence screen, and its two photo slots use the
        // same view ids as the ID-card slots.
        InterimActivity activity = open(new Intent().putExtra("interim", InterimActivity.DRIVER_CERTIFICATION));
        photo(activity, R.id.id_card_face);
        photo(activity, R.id.id_card_back);
        // Start sends both photos to be read. The success panel appears only with the answer, so
        // it is waited for.
        activity.findViewById(R.id.button_start).performClick();
        waitFor(() -> activity.findViewById(R.id.rl_success).getVisibility() == View.VISIBLE);
        // The success panel must offer the way on to renting.
        assertTrue(shows(activity, "前往租车"));
    }
}
