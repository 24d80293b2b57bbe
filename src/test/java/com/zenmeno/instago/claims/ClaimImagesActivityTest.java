/*
 * Covers claim photos in two activities, with server answers from the BackendStandIn rule. The
 * upload test opens AddClaimsImageActivity for order O1001 and claim C1001. It goes from the
 * grid's add cell, through the gallery button, to a picked-image result served by a file it writes
 * itself. It then checks the toast and the upload request. The second test opens
 * ShowClaimsImage2Activity and waits until its grid holds one photo.
 */
package com.zenmeno.instago.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J16 upload photos to a claim (picked from the gallery), J17 see the photos the platform took. */
@RunWith(StartRunner.Runner.class)
public class ClaimImagesActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void uploadsAPhotoPickedFromTheGallery() throws Exception {
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        // Storage permissions are granted up front so that the gallery path is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddClaimsImageActivity.class)
                .putExtra("orderNo", "O1001").putExtra("idType", 1).putExtra("orderClaimId", "C1001");
        AddClaimsImageActivity activity = Robolectric.buildActivity(AddClaimsImageActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.picker_recyclerView);
        // Laying out the activity gives the grid its child views; without it getChildAt(0) would
        // return null.
        OldHalf.layout(activity);

        grid.getChildAt(0).findViewById(R.id.rl_add_count).performClick();
        // The gallery button is not in the activity's own view tree, so every window root is
        // searched and each matching button is clicked.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View gallery = root.findViewById(R.id.btn_open_gallery);
            if (gallery != null) {
                gallery.performClick();
            }
        }
        // Replying to this exact intent routes the result back to the activity as the answer to
        // its gallery request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File png = new File(activity.getCacheDir(), "accident.png");
        // The Base64 text is decoded and written to accident.png, whose file Uri becomes the data
        // of the picked result.
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR4nGMwTlv1Hx9mGBkKADJekIGgmzshAAAAAElFTkSuQmCC", Base64.DEFAULT));
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // Adding the picked photo brings the adapter's count to 2.
        OldHalf.waitFor("the photo in the grid", () -> grid.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.upload).performClick();
        // A successful upload finishes the activity and shows the toast 上传成功.
        OldHalf.waitFor("the upload", activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(sent, sent.contains("uploadClaimPhotosByClient.do") && sent.contains("orderClaimId=C1001"));
    }

    @Test
    public void showsThePlatformsPhotos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowClaimsImage2Activity.class)
                .putExtra("orderClaimId", "C1001").putExtra("userType", 1);
        ShowClaimsImage2Activity activity = Robolectric.buildActivity(ShowClaimsImage2Activity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view_image);
        // The grid is filled from the backend's answer, so the test waits until it holds one item.
        OldHalf.waitFor("the photos", () -> grid.getAdapter().getItemCount() == 1);
    }
}
