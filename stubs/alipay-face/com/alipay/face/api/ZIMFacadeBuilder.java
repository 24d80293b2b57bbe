// Stand-in for Alipay face verification SDK, ZIM (a device/service SDK that can't run here): only the members this app calls.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
