/*
 * Checks that tapping bn_YES on RequireAcitivity stores "-1" as PrivacyPolicyVersion in the
 * default shared preferences, sets RESULT_OK and finishes the screen.
 */
package com.velneria.activity;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.renvenix.golo3.R;

import org.junit.Test;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequireAcitivityTest {
    @Before
    public void startOldHalf() {
        // Runs before each test, so every activity built afterwards starts from an initialised
        // GoloApplication on Robolectric's Application.
        OldHalf.start();
    }


    @Test
    public void acceptingTheTermsIsStoredAndReported() {
        RequireAcitivity activity = Robolectric.buildActivity(RequireAcitivity.class).setup().get();

        activity.findViewById(R.id.bn_YES).performClick();

        // The value is read with a null default, so a missing key fails the check instead of
        // matching.
        assertEquals("-1", PreferenceManager.getDefaultSharedPreferences(activity).getString("PrivacyPolicyVersion", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
