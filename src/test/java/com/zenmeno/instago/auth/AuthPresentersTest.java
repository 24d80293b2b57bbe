/*
 * Runs the login presenter through its three server steps in order: checking the user by phone,
 * sending the SMS code, and logging in. A second presenter then switches the user role. Each step
 * waits for its success or error callback on the shared Recorder before the next call, so their
 * answers cannot interleave.
 */
package com.zenmeno.instago.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeno.instago.net.result.AuthUserInfo;
import com.zenmeno.instago.net.result.CheckUserResponse;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J30 log in with phone and SMS code, J31 switch the role. */
@RunWith(StartRunner.Runner.class)
public class AuthPresentersTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void checksThePhoneSendsTheCodeAndLogsIn() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        AuthVerficodePresenter presenter = new AuthVerficodePresenter(view.as(AuthVerficodeContract.View.class),
                RuntimeEnvironment.getApplication());
        presenter.checkLoginUser("13800000000");
        OldHalf.answered(view, "checkUserSuccess", "requestError");
        // The first argument recorded for checkUserSuccess is the response object, whose register
        // status is compared.
        assertEquals("1", ((CheckUserResponse) view.arg("checkUserSuccess", 0)).getRegisterStatus());

        presenter.sendCode("13800000000");
        OldHalf.answered(view, "sendCodeSuccess", "requestError");

        presenter.authCarSharing("13800000000", "2", "1", "深圳市", "device", "", "1234");
        OldHalf.answered(view, "authCarSharingSuccess", "requestError");
        AuthUserInfo user = (AuthUserInfo) view.arg("authCarSharingSuccess", 0);
        assertEquals("10001", user.getUserId());
        // The expected token contains the phone number used to log in, which ties this answer to
        // this login.
        assertEquals("TOKEN-13800000000", user.getToken());
    }

    @Test
    public void switchesToTheOwnerRole() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        // The role switch is called on its own, without logging in first.
        new SwitchRolePresenter(view.as(SwitchRoleContract.View.class), RuntimeEnvironment.getApplication()).switchUserRole("2", "20001");
        OldHalf.answered(view, "requestSuccess", "requestError");
        assertTrue(view.called("requestSuccess"));
    }
}
