/*
 * Tests the SMS-code login screen. logIn() builds the screen, sends a code to the given phone and
 * waits for the send button to be tagged. It then types a code, logs in and returns the intent
 * started next. The first test logs one number in twice, completing the profile in between: the
 * first login must open the profile screen and the second the main screen. The second test follows
 * the two text links to register and to account login.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmsCodeLoginActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs in with the code sent to the phone; returns the screen opened next. */
    private static Intent logIn(String phone) throws Exception {
        SmsCodeLoginActivity activity = Robolectric.buildActivity(SmsCodeLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);

        activity.findViewById(R.id.send_code).performClick();
        // The send button gets a tag once the code request is handled; waiting on it keeps the
        // phone-field check from running before that.
        OldHalf.waitFor(() -> activity.findViewById(R.id.send_code).getTag() != null);
        assertTrue("the phone is locked while the code is valid", !activity.findViewById(R.id.phone).isEnabled());

        ((EditText) activity.findViewById(R.id.code)).setText("1234");
        Thread.sleep(500); // a tap within 500 ms of the last login's is taken as a double tap (Utils.isTooWorryClick)
        activity.findViewById(R.id.login).performClick();
        return OldHalf.nextStarted(activity);
    }

    @Test
    public void aPhonesFirstLoginAsksForTheProfileAndTheNextOpensMain() throws Exception {
        Intent profile = logIn("13900000000");
        assertEquals(PrefectInfoActivity.class.getName(), profile.getComponent().getClassName());
        PrefectInfoActivity prefect = Robolectric.buildActivity(PrefectInfoActivity.class, profile).setup().get();
        ((EditText) prefect.findViewById(R.id.nickname)).setText("小明");
        ((EditText) prefect.findViewById(R.id.pwd)).setText("abc123");
        ((EditText) prefect.findViewById(R.id.psw_confirm)).setText("abc123");
        prefect.findViewById(R.id.complete).performClick();
        // Waits for the profile screen to move on, so the profile is saved before the same number
        // logs in again.
        OldHalf.nextStarted(prefect);

        assertEquals(GoloMainActivity.class.getName(), logIn("13900000000").getComponent().getClassName());
    }

    @Test
    public void theLinksOpenRegisterAndTheAccountLogin() throws Exception {
        SmsCodeLoginActivity activity = Robolectric.buildActivity(SmsCodeLoginActivity.class).setup().get();

        OldHalf.clickText(activity, "注册");
        assertEquals(NewRegisterActivity.class.getName(), OldHalf.nextStarted(activity).getComponent().getClassName());
        OldHalf.clickText(activity, "账号密码登录");
        assertEquals(AccountPswLoginActivity.class.getName(), OldHalf.nextStarted(activity).getComponent().getClassName());
        // After the account-login link the SMS screen itself is finishing.
        assertTrue(activity.isFinishing());
    }
}
