/*
 * Covers ChangePhoneNumber in three uses: binding a new third-party account to a phone and logging
 * it in, changing a logged-in user's phone, and unbinding the phone with the password. Each test
 * sets the login state through UserInfoManager, fills the fields and clicks. It then checks the
 * next screen, the result or the requests sent.
 */
package com.velneria.activity.mine;

import android.content.Intent;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.GoloMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChangePhoneNumberTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    /**
     * Builds the activity from the given intent and runs it through full setup.
     */
    private static ChangePhoneNumber open(Intent intent) {
        return Robolectric.buildActivity(ChangePhoneNumber.class, intent).setup().get();
    }

    @Test
    public void aNewThirdPartyAccountIsBoundToThePhoneAndLoggedIn() throws Exception {
        // Clearing the token starts the screen logged out, and the extras carry the third-party
        // open_id, type and access_token with an empty phone.
        UserInfoManager.getInstance().cleanToken();
        ChangePhoneNumber activity = open(new Intent(RuntimeEnvironment.getApplication(), ChangePhoneNumber.class)
                .putExtra("phone", "").putExtra("open_id", "OPENID1").putExtra("type", "2").putExtra("access_token", "AT1"));
        ((EditText) activity.findViewById(R.id.etxtPhone)).setText("13600000000");
        // The code is requested with btnReSend before 1234 is typed into the check-code field.
        activity.findViewById(R.id.btnReSend).performClick();
        ((EditText) activity.findViewById(R.id.etxtCheckCode)).setText("1234");

        activity.findViewById(R.id.btnCheckCode).performClick();

        // Success leads to GoloMainActivity, with the bound number stored as the logged-in user's
        // mobile.
        Intent next = OldHalf.nextStarted(activity);
        assertEquals(GoloMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13600000000", UserInfoManager.getInstance().getUserInfo().mobile);
    }

    @Test
    public void aLoggedInUserChangesThePhone() throws Exception {
        // The user is logged in with mobile 13800000000 bound before the screen opens.
        UserInfoManager.getInstance().setLoginUserInfo(new JSONObject(
                "{\"user\":{\"user_id\":\"20001\",\"mobile\":\"13800000000\",\"is_bind_mobile\":\"1\"},\"token\":\"t\"}"));
        ChangePhoneNumber activity = open(new Intent(RuntimeEnvironment.getApplication(), ChangePhoneNumber.class)
                .putExtra("phone", "13800000000"));
        // Marking the log after setup limits the check to requests caused by the clicks below.
        long[] mark = {BackendStandIn.log().length()};
        ((EditText) activity.findViewById(R.id.etxtPhone)).setText("13500000000");
        activity.findViewById(R.id.btnReSend).performClick();
        ((EditText) activity.findViewById(R.id.etxtCheckCode)).setText("1234");

        activity.findViewById(R.id.btnCheckCode).performClick();

        OldHalf.waitFor(activity::isFinishing);
        // A change ends with result code 1000, not RESULT_OK, and sends a userinfo.bind_tel
        // request carrying the new mobile.
        assertEquals(1000, shadowOf(activity).getResultCode());
        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(requests, requests.contains("action=userinfo.bind_tel") && requests.contains("mobile=13500000000"));
    }

    @Test
    public void aLoggedInUserUnbindsThePhoneWithThePassword() throws Exception {
        UserInfoManager.getInstance().setLoginUserInfo(new JSONObject(
                "{\"user\":{\"user_id\":\"20001\",\"mobile\":\"13800000000\",\"is_bind_mobile\":\"1\"},\"token\":\"t\"}"));
        ChangePhoneNumber activity = open(new Intent(RuntimeEnvironment.getApplication(), ChangePhoneNumber.class)
                .putExtra("phone", "13800000000"));
        long[] mark = OldHalf.mark();
        ((EditText) activity.findViewById(R.id.etxtPassword)).setText("123456");

        OldHalf.clickText(activity, "解除绑定");

        OldHalf.waitFor(activity::isFinishing);
        // The stored mobile is cleared, and the unbind_tel request carries the password in the
        // encoded form asserted below rather than as the typed 123456.
        assertNull(UserInfoManager.getInstance().getMobile());
        String request = OldHalf.request(mark, "action=user.unbind_tel");
        assertTrue(request, request.contains("password=e14fcd72fc01736928c70c08a0328de5"));
    }
}
