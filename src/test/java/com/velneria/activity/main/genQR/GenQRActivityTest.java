/*
 * Checks that pressing the generate button on a vehicle's QR screen moves straight on to the
 * driving licence upload screen, passing along the same vehicle id. A user id is set before each
 * test and cleared after it, so the static field does not carry over into later tests in the same
 * process.
 */
package com.velneria.activity.main.genQR;

import android.content.Intent;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GenQRActivityTest {
    /**
     * JUnit runs a class rule around the whole class, so one instance serves every test here.
     */
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        ServerApi.GOLO_USER_ID = "20001";
    }

    @After
    public void logOut() {
        ServerApi.GOLO_USER_ID = "";
    }

    @Test
    public void anOwnerWithABoundPhoneGoesOnToUploadTheLicence() throws Exception {
        // The vehicle id given here is the value the next screen must receive.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenQRActivity.class).putExtra("goloVehId", "30001");
        GenQRActivity activity = Robolectric.buildActivity(GenQRActivity.class, intent).setup().get();

        activity.findViewById(R.id.bn_gennow).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(UploadDrivingLicenseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30001", next.getStringExtra("goloVehId"));
    }
}
