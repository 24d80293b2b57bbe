/*
 * Drives the register screen under Robolectric with READ_PHONE_STATE granted. It types a phone
 * number, asks for a code, fills in the code and the same password twice, and taps register. It
 * then checks both the screen started next and the requests logged by the BackendStandIn class
 * rule. Being a class rule, that one backend is shared by every test in the class.
 */
package com.velneria.activity.login;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.GoloMainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewRegisterActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        // Granted on the shadow application before each activity is built, so the screen runs as
        // if reading phone state were already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void aNewAccountIsRegisteredAndLoggedIn() throws Exception {
        NewRegisterActivity activity = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etxt_phone)).setText("13700000000");
        // The log's length before the code is requested is kept in a one-element array, the form
        // requestsSince takes, so the later checks look at requests from this point on.
        long[] mark = {BackendStandIn.log().length()};
        activity.findViewById(R.id.btnReSend).performClick();
        // Runs the main looper's pending work so the send-code tap is handled before the code and
        // passwords are typed.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.etxt_check_code)).setText("1234");
        ((EditText) activity.findViewById(R.id.firstPassword)).setText("abc123");
        ((EditText) activity.findViewById(R.id.secondPassword)).setText("abc123");

        activity.findViewById(R.id.btn_register).performClick();

        // Registration must end on the main screen. The log must hold a registerForUser call
        // carrying the typed code, then a login with the same phone number as its key.
        Intent next = OldHalf.nextStarted(activity);
        assertEquals(GoloMainActivity.class.getName(), next.getComponent().getClassName());
        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(requests, requests.contains("registerForUser.do") && requests.contains("validateCode=1234"));
        assertTrue(requests, requests.contains("action=login") && requests.contains("login_key=13700000000"));
    }
}
