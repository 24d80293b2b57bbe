// Stand-in for Alipay face verification SDK, ZIM (a device/service SDK that can't run here): only the members this app calls.
package com.alipay.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no camera nor verification service here: a verification never passes and answers,
 * on the main thread, that the user left it (code 1003).
 */
public class ZIMFacade {
    static final int USER_CANCELLED = 1003;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    /** The device description sent to the server to get a certify id; here a fixed one. */
    public static String getMetaInfos(Context context) {
        return "{\"bioMetaInfo\":\"stand-in:no-face-sdk\",\"deviceType\":\"android\",\"zimVer\":\"stand-in\"}";
    }

    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        final ZIMResponse response = new ZIMResponse();
        response.code = USER_CANCELLED;
        response.reason = "用户取消";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.response(response);
                }
            }
        });
    }
}
