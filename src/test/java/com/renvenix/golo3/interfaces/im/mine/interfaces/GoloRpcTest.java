/*
 * Runs the version check through AboutSoftwareLogic against the backend rule, then reads the
 * request log to check that the action-to-URL map is asked for before the version action and that
 * the request is signed. The callback writes into one-element arrays because the anonymous class
 * can only change array elements, not local variables. The test polls the main looper until the
 * callback has set the code.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvenix.golo3.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ConfigLogic;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The golo3 RPC layer: action -> URL map fetched from curPath and stored, then the signed request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoloRpcTest {
    /**
     * One backend rule serves every test in the class, so its log is read from a mark and only
     * this test's requests are checked.
     */
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void versionCheckFetchesTheUrlMapThenAsksTheAction() throws Exception {
        com.velneria.GoloApplication.init(RuntimeEnvironment.getApplication());
        // a new process has no URL map yet: the map is static, and an earlier test in this JVM may have stored one
        new ConfigLogic().clearTable();
        long[] mark = {BackendStandIn.log().length()};
        // MIN_VALUE marks "not answered yet", and any real error code ends the wait loop below.
        final int[] code = {Integer.MIN_VALUE};
        // The result starts non-null, so the assertNull below shows that the callback passed null
        // and did not simply never run.
        final UpdateInfo[] info = {new UpdateInfo()};
        Map<String, String> params = new HashMap<>();
        params.put("vision_no", ApplicationConfig.app_version);
        new AboutSoftwareLogic(RuntimeEnvironment.getApplication()).checkUpdate(params,
                new BaseInterface.HttpResponseEntityCallBack<UpdateInfo>() {
                    @Override
                    public void onResponse(int errorCode, String msg, UpdateInfo result) {
                        code[0] = errorCode;
                        info[0] = result;
                    }
                });
        // The loop runs up to 200 rounds of 50 ms, about 10 s in all. Each round runs what the
        // network thread posted to the main looper, then sleeps so that thread can go on.
        for (int i = 0; i < 200 && code[0] == Integer.MIN_VALUE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, code[0]);
        assertNull(info[0]);
        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(requests, requests.indexOf("config_service.urls") >= 0);
        // If version.latest were missing, its indexOf would be -1 and this check fails too, so the
        // check covers both order and presence.
        assertTrue(requests, requests.indexOf("config_service.urls") < requests.indexOf("version.latest"));
        assertTrue(requests, requests.contains("sign"));
    }
}
