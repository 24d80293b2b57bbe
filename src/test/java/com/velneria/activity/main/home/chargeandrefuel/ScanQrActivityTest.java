/*
 * Checks that ScanQrActivity's confirm button returns the typed code as the qrResult extra with
 * RESULT_OK, and that it does nothing while the code field is empty.
 */
package com.velneria.activity.main.home.chargeandrefuel;

import android.app.Activity;
import android.widget.EditText;

import com.renvenix.golo3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanQrActivityTest {

    @Test
    public void theCodeReadGoesBackAsQrResult() {
        ScanQrActivity activity = Robolectric.buildActivity(ScanQrActivity.class).setup().get();

        // This first click comes while et_qr_code is still empty, so it must leave the screen
        // open.
        activity.findViewById(R.id.bn_qr_confirm).performClick();
        assertFalse("nothing is returned without a code", activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_qr_code)).setText("CHARGER-0001");
        // Once CHARGER-0001 is typed, the same button finishes the activity and hands the text
        // back unchanged.
        activity.findViewById(R.id.bn_qr_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("CHARGER-0001", shadowOf(activity).getResultIntent().getStringExtra("qrResult"));
    }
}
