/*
 * Drives SelectPicActivity through its gallery path. A tap on local_pic must start an ACTION_PICK
 * request for a result. The test answers that request with the URI of a real JPEG file. The screen
 * must then finish with RESULT_OK and return an ImgThumbBean under imgPath whose image path equals
 * that file's path.
 */
package com.velneria.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.renvenix.golo3.R;
import com.renvenix.golo3.view.selectimg.ImgThumbBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 选择图片 as the avatar screens open it (getPicType 1, maxNum 1): the gallery's picture goes back as "imgPath".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectPicActivityTest {
    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void thePictureChosenInTheGalleryGoesBack() throws Exception {
        // These two extras select the single-picture mode that the class comment describes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPicActivity.class)
                .putExtra("getPicType", 1).putExtra("maxNum", 1);
        SelectPicActivity activity = Robolectric.buildActivity(SelectPicActivity.class, intent).setup().get();

        activity.findViewById(R.id.local_pic).performClick();

        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A real 8 by 8 JPEG is written to the app's cache dir, so the returned URI points at a
        // readable image. Only the file's path is compared afterwards.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // receiveResult is given the same intent the activity started, because Robolectric uses it
        // to find the request code to pass to onActivityResult.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ImgThumbBean chosen = (ImgThumbBean) shadowOf(activity).getResultIntent().getSerializableExtra("imgPath");
        assertEquals(photo.getPath(), chosen.getImg());
    }
}
