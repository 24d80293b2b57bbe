/*
 * Stores a login JSON through the UserInfoManager singleton and checks that the preference it
 * writes is not empty and does not hold the phone or token in plain text. It then builds new
 * instances by reflection, as a new process would, to check that the login is read back and that
 * cleanToken ends it.
 */
package com.renvenix.golo3.six.logic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.velneria.GoloApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The session: the login is kept encrypted in the preferences, read back by the next process, and cleared at log-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoManagerTest {
    @Test
    public void theStoredLoginOutlivesTheProcessUntilLogOut() throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        UserInfoManager.getInstance().setLoginUserInfo(new JSONObject(
                "{\"user\":{\"user_id\":\"8\",\"user_name\":\"u8\",\"mobile\":\"13800000008\"},\"token\":\"t8\"}"));
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("login_content", "");
        // The stored text is the assertion message, so a failure shows exactly what was written.
        assertFalse(stored, stored.isEmpty() || stored.contains("13800000008") || stored.contains("t8"));

        // Calling the constructor by reflection goes around getInstance and gives an instance
        // separate from the singleton that stored the login.
        UserInfoManager next = ReflectionHelpers.callConstructor(UserInfoManager.class);
        assertTrue(next.checkIsLogin());
        assertEquals("t8", next.getToken());
        assertEquals("13800000008", next.getUserInfo().mobile);

        next.cleanToken();
        // A third new instance shows the clearing reached the preferences, not just the instance
        // that did it.
        assertFalse(ReflectionHelpers.callConstructor(UserInfoManager.class).checkIsLogin());
    }
}
