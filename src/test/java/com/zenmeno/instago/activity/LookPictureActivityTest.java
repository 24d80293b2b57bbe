/*
 * Starts the picture viewer with two image URLs and a start index, then checks the pager's page
 * count, its current page and that tapping a page closes the screen.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;

import com.garsanex.dependencieslib.lookpicture.ImageViewPager;
import com.renvenix.golo3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LookPictureActivityTest {

    @Test
    public void theCarPicturesOpenAtTheOneTappedAndCloseOnATap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookPictureActivity.class);
        // Both extra keys are read from string resources rather than written out as literals.
        String key = RuntimeEnvironment.getApplication().getString(R.string.bundle_key_look_picture);
        String which = RuntimeEnvironment.getApplication().getString(R.string.bundle_key_look_picture_which);
        intent.putStringArrayListExtra(key, new ArrayList<>(Arrays.asList("https://images.example/a.png", "https://images.example/b.png")));
        // Index 1 is the second URL, so the pager must open on it rather than on page 0.
        intent.putExtra(which, 1);
        LookPictureActivity activity = Robolectric.buildActivity(LookPictureActivity.class, intent).setup().get();

        ImageViewPager pager = (ImageViewPager) activity.findViewById(R.id.image_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Child 0 is the first page view the pager holds, not necessarily item 0; a click on it is
        // expected to finish the activity.
        pager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
