/*
 * Sends one CHECK_LOGOFF post through NetManager and checks both ends: what the callback receives
 * and what reached the backend. The length of the BackendStandIn request log is marked first, so
 * only requests made after the mark are searched. The class runs on a plain Application, with
 * GoloApplication.init called by hand before the request.
 */
package com.zenmeno.instago.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CheckLogoffRequest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The REST layer: ServerApi host and path, the session token, the request object as JSON body, the
 * {errcode, message} envelope read by EmptyJsonCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetManagerTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void postSendsTheRequestWithTheTokenAndReadsTheEnvelope() throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        ServerApi.TOKEN = "tok-1";
        // A one-element array holding the current log length, which requestsSince takes as its
        // starting point.
        long[] mark = {BackendStandIn.log().length()};
        // Array holder because the anonymous callback can only capture effectively final locals.
        final ErrorResponse[] answer = {null};
        new NetManager(RuntimeEnvironment.getApplication()).getPostData(ServerApi.Api.CHECK_LOGOFF,
                new CheckLogoffRequest("13800000002"), new EmptyJsonCallback() {
                    @Override
                    public void onSuccess(ErrorResponse errorResponse, Call call, Response response) {
                        answer[0] = errorResponse;
                    }

                    @Override
                    public void loginOutDate() {
                    }
                });
        // Polls up to 200 times at 50 ms each, about 10 s, idling the main looper every round so a
        // callback posted there can run. If nothing arrives, answer[0] stays null and the next
        // line throws a NullPointerException.
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The errcode from the {errcode, message} envelope, as the backend answers for this phone
        // number.
        assertEquals("2", answer[0].getErrorCode());
        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        // The ServerApi path that CHECK_LOGOFF maps to must appear in the logged request, together
        // with the token and the request body's phone number.
        assertTrue(requests, requests.contains("api/app/appuser/userLogoutValid.do"));
        assertTrue(requests, requests.contains("tok-1"));
        assertTrue(requests, requests.contains("13800000002"));
    }
}
