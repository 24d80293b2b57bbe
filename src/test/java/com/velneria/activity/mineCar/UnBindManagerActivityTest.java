/*
 * Opens the unbind screen, taps its confirm button and checks that a popup window holding the SMS
 * code input comes up.
 */
package com.velneria.activity.mineCar;

import android.widget.PopupWindow;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnBindManagerActivityTest {

    @Before
    public void start() {
        // Runs before each test, so the activity below is always built after whatever
        // OldHalf.start() prepares.
        OldHalf.start();
    }

    @Test
    public void confirmingTheUnbindAsksForTheSmsCode() {
        UnBindManagerActivity activity = Robolectric.buildActivity(UnBindManagerActivity.class).setup().get();

        activity.findViewById(R.id.sure).performClick();
        // Runs the tasks the click queued on the main looper, so any popup they show exists before
        // the lookup below.
        ShadowLooper.idleMainLooper();

        // Robolectric's application shadow keeps the most recently shown popup window; null here
        // means the click showed none.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.icv_code));
    }
}
