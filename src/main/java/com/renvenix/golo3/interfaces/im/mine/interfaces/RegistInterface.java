/*
 * Posts verification-code requests through the inherited postServer. The res argument is sent as
 * the lang parameter, and results go to the caller's String callback.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;

import java.util.Map;

public class RegistInterface extends GoloInterface {

    public RegistInterface(Context content) {
        super(content);
    }
    
    /**
     * Sends reqInfo under the keyword parameter to the send-code endpoint.
     */
    public void getVerifyRequest(String reqInfo, String res, BaseInterface.HttpResponseEntityCallBack<String> httpResponseEntityCallBack) {
        Map<String, String> param = new ArrayMap<String, String>();
        param.put("lang", res);
        param.put("keyword", reqInfo);
        postServer(InterfaceConfig.VERIFY_REQUEST_SEND_CODE, param, httpResponseEntityCallBack);
    }

    /**
     * Unlike getVerifyRequest, sends reqInfo as req_info with a fixed isres of "3", and posts to a
     * different endpoint.
     */
    public void getVerifyCodeRegiesterRequest(String reqInfo, String res, BaseInterface.HttpResponseEntityCallBack<String> httpResponseEntityCallBack) {
        Map<String, String> param = new ArrayMap<String, String>();
        param.put("lang", res);
        param.put("req_info", reqInfo);
        param.put("isres", "3");
        postServer(InterfaceConfig.VERIFY_REQ_SEND_CODE, param, httpResponseEntityCallBack);
    }
}
