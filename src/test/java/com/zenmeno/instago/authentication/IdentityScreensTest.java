/*
 * Covers the identity steps: the ID form with name and number, the renter's and owner's
 * three-photo manual review, and the owner's screen after a successful review. photo() fills each
 * slot from the card camera activity's result, and threePhotos fills face, back and in-hand in
 * that order. Each review test then follows the next button to the screen it starts. One test
 * changes the static identity type in ServerApi for its duration and restores it afterwards.
 */
package com.zenmeno.instago.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gamerole.orcameralib.CameraActivity;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.activity.AddAccountActivity;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J24 ID check (name, number, face check left), J25 renter's manual review, J26 owner's ID photos. */
@RunWith(StartRunner.Runner.class)
public class IdentityScreensTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the photo slot and answers with what the card camera screen returns. */
    private static void photo(Activity activity, int slot, int deleteIcon) throws Exception {
        OldHalf.click(activity.findViewById(slot));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        // The camera start is also drained from the plain started-activity list, so a later read
        // of the next started activity sees the screen's own next step rather than a camera
        // launch.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        // Waiting for the delete icon keeps each slot finished before the next one is tapped.
        OldHalf.waitFor(() -> activity.findViewById(deleteIcon).getVisibility() == View.VISIBLE);
    }

    private static void threePhotos(Activity activity) throws Exception {
        photo(activity, R.id.id_card_face, R.id.del_pic1);
        photo(activity, R.id.id_card_back, R.id.del_pic2);
        photo(activity, R.id.id_card_inhand, R.id.del_pic3);
    }

    @Test
    public void aCancelledFaceCheckEndsInTheServersRefusal() throws Exception {
        IDCardCertificationActivity activity = Robolectric.buildActivity(IDCardCertificationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_my_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ed_my_id_card_number)).setText("11010519491231002X");
        // Next submits the name and number. The wait ends when a showing dialog carries the
        // refusal text.
        OldHalf.click(activity.findViewById(R.id.btn_next));
        // the loading dialog shows first: wait for the one that the server's answer opens
        OldHalf.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && OldHalf.textShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "人脸认证未通过"));
    }

    @Test
    public void theRentersThreePhotosGoForReviewThenTheLicence() throws Exception {
        ManualReviewActivity activity = Robolectric.buildActivity(ManualReviewActivity.class).setup().get();
        threePhotos(activity);
        OldHalf.click(activity.findViewById(R.id.btn_next));
        // The renter's review asks for confirmation in a dialog; its "是" option is what leads on
        // to the next screen.
        OldHalf.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        Intent next = OldHalf.nextStarted(activity);
        assertEquals(NewDriverActivity.class.getName(), next.getComponent().getClassName());
        // The licence screen is reached with manualFail set, marking it as coming from the
        // renter's review.
        assertTrue(next.getBooleanExtra("manualFail", false));
    }

    @Test
    public void theOwnersThreePhotosGoForReviewThenTheAlipayAccount() throws Exception {
        HomeOwnerManualReviewActivity activity = Robolectric.buildActivity(HomeOwnerManualReviewActivity.class).setup().get();
        threePhotos(activity);
        OldHalf.click(activity.findViewById(R.id.btn_next));
        // Unlike the renter flow, the owner's next button starts the account screen directly, with
        // no dialog.
        Intent next = OldHalf.nextStarted(activity);
        assertEquals(AddAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("toAddCar", false));
    }

    @Test
    public void anOwnerWithoutAnAlipayAccountIsOfferedToBindOneAfterTheReview() throws Exception {
        // USER_IDENTITY_TYPE is static, so it is set before the activity is built; "2" is used
        // here for the owner case.
        ServerApi.USER_IDENTITY_TYPE = "2";
        try {
            ManualReviewSuccessActivity activity = Robolectric.buildActivity(ManualReviewSuccessActivity.class).setup().get();
            OldHalf.clickText(activity, "绑定支付宝");
            Intent next = OldHalf.nextStarted(activity);
            assertEquals(AddAccountActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("addAccount", next.getStringExtra("type"));
        } finally {
            // The finally block restores "1" even when an assertion fails, so later tests in the
            // same run do not see the owner type.
            ServerApi.USER_IDENTITY_TYPE = "1";
        }
    }
}
