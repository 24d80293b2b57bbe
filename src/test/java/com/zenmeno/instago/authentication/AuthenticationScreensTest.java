/*
 * Drives the licence, liveness and video recording screens, with permissions granted before each
 * test. photo() fills a slot by building the card camera activity from the intent the slot starts
 * and passing that activity's result back; a visible delete icon then shows the slot is filled.
 * One test denies camera and audio to check that the screen stops asking and shows a dialog
 * instead. Another holds the capture button with a touch down, a timed wait and a touch up, then
 * follows the upload's dialog to the next screen.
 */
package com.zenmeno.instago.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gamerole.orcameralib.CameraActivity;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** J27 driving licence read by the server, J28 silent liveness (its licence refused), J29 video liveness. */
@RunWith(StartRunner.Runner.class)
public class AuthenticationScreensTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void grant() {
        // The grant applies before every test; the denial test overrides camera and audio after it
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the photo slot and answers with what the card camera screen returns. */
    private static void photo(Activity activity, int slot, int deleteIcon) throws Exception {
        activity.findViewById(slot).performClick();
        // Only the for-result list is read here. Unlike the helper in IdentityScreensTest, this
        // one leaves the plain started list as it is.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        shadowOf(activity).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        // The delete icon turning visible shows that the returned photo was taken into the slot.
        OldHalf.waitFor(() -> activity.findViewById(deleteIcon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bothSidesOfTheLicenceGoToTheServersReadingAndTheSuccessPanelShows() throws Exception {
        NewDriverActivity activity = Robolectric.buildActivity(NewDriverActivity.class).setup().get();
        photo(activity, R.id.id_card_face, R.id.del_pic1);
        photo(activity, R.id.id_card_back, R.id.del_pic2);

        activity.findViewById(R.id.button_start).performClick();
        OldHalf.waitFor(() -> activity.findViewById(R.id.rl_success).getVisibility() == View.VISIBLE);
        OldHalf.layout(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.scrollView1).getVisibility());
        // isShown is true only if bn_back and all its ancestors are visible, so it fails if the
        // button sits inside the hidden scroll view.
        assertEquals(true, activity.findViewById(R.id.bn_back).isShown());
    }

    @Test
    public void theLivenessCheckStopsAtItsRefusedLicence() throws Exception {
        FaceCheckActivity activity = Robolectric.buildActivity(FaceCheckActivity.class).setup().get();
        // The activity finishes on its own after setup; once it is finishing, the latest toast is
        // compared with the licence error string.
        OldHalf.waitFor(activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_error_license), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraRefusedForGoodLeadsToTheSettingsInsteadOfAskingAgain() {
        // Denial replaces the grant from grant() for these two permissions.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecorderActivity.class).putExtra("authenticationId", "A1001");
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given for each of the two permissions, so the
        // activity sees both refused.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});

        // The same request object still being the last one shows the activity did not ask again
        // after the refusal. The dialog showing is what it offers instead.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVideoRecordedWhileTheButtonIsHeldIsUploaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecorderActivity.class).putExtra("authenticationId", "A1001");
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class, intent).setup().get();
        View button = activity.findViewById(R.id.button_capture);

        long down = SystemClock.uptimeMillis();
        // The down event uses the current uptime as both its down time and event time. The up
        // event below reuses that down time so both belong to one gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // held for 2.5 s (real time for the app's clock, looper time for its timers) while the camera records
        long end = System.currentTimeMillis() + 2500;
        OldHalf.waitFor(() -> System.currentTimeMillis() > end);
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));

        // The upload's answer opens a TipDialog, and its confirm button leads to the next screen.
        OldHalf.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.zenmeno.instago.view.TipDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Intent next = OldHalf.nextStarted(activity);
        assertEquals(dep_FaceIdentificationSuccessActivity.class.getName(), next.getComponent().getClassName());
        // AUTH-1001 differs from the A1001 put in the intent, so the id must come from the
        // upload's answer rather than being passed through.
        assertEquals("AUTH-1001", next.getStringExtra("authenticationId"));
    }
}
