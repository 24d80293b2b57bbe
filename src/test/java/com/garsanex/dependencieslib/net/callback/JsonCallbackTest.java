/*
 * Robolectric tests of JsonCallback.convertSuccess on the errcode/retcode/message/data envelope,
 * fed OkHttp Responses built in memory. The Recorder subclass records which hooks fire. errcode
 * "14" must return null and call both loginOutDate and onErrors. errcode "0" with an array must
 * fill Names.data, and any other errcode must throw after onErrors has received the code.
 */
package com.garsanex.dependencieslib.net.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The {errcode, retcode, message, data} envelope every older screen reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonCallbackTest {

    /**
     * Target type for conversion; the envelope's data array is expected to land in its data field.
     */
    public static class Names {
        List<String> data;
    }

    /**
     * Records what the hooks receive instead of acting on it, so the tests can assert which paths
     * ran.
     */
    static class Recorder extends JsonCallback<Names> {
        boolean expired;
        String errorCode;

        Recorder() {
            // Passes Names.class as the type convertSuccess converts into.
            super(Names.class);
        }

        @Override
        public void loginOutDate() {
            expired = true;
        }

        @Override
        public void onErrors(String errcode, String message) {
            errorCode = errcode;
        }

        @Override
        public void onSuccess(Names names, Call call, Response response) {
        }
    }

    static Response response(String body) {
        // A 200 response with a JSON body and no network. The request URL only fills a required
        // field, and nothing is sent.
        return new Response.Builder()
                .request(new Request.Builder().url("https://carsharing.example/api/v1/x.do").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body))
                .build();
    }

    @Test
    public void errcode14MeansLoginExpired() throws Exception {
        Recorder callback = new Recorder();
        // A login-expired envelope has to yield no result and reach both the expiry hook and the
        // error hook with "14".
        Names result = callback.convertSuccess(response("{\"errcode\":\"14\",\"retcode\":\"0\",\"message\":\"登录过期\"}"));
        assertNull(result);
        assertTrue(callback.expired);
        assertEquals("14", callback.errorCode);
    }

    @Test
    public void arrayDataIsConvertedThroughADataField() throws Exception {
        Recorder callback = new Recorder();
        // The array ["a","b"] must come back as a two-element list in its original order.
        Names result = callback.convertSuccess(response("{\"errcode\":\"0\",\"retcode\":\"0\",\"data\":[\"a\",\"b\"]}"));
        assertEquals(2, result.data.size());
        assertEquals("b", result.data.get(1));
    }

    @Test(expected = Exception.class)
    public void otherCodesFail() throws Exception {
        Recorder callback = new Recorder();
        // The finally block checks that onErrors saw "1" even though convertSuccess throws. An
        // AssertionError from it is not an Exception, so a failed check still fails the test.
        try {
            callback.convertSuccess(response("{\"errcode\":\"1\",\"retcode\":\"0\",\"message\":\"参数错误\"}"));
        } finally {
            assertEquals("1", callback.errorCode);
        }
    }
}
