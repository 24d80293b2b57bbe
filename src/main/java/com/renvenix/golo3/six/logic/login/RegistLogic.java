/*
 * Requests verification codes and registers users through GoloInterface, and reports each outcome
 * to listeners with fireEvent as GET_CODE or REGIST. Each event carries the code as a String and
 * the message. Registration uploads an optional avatar through postFileServer. On success it
 * records the shown account and head in UserInfoManager before the event fires.
 */
package com.renvenix.golo3.six.logic.login;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.logic.BaseLogic;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class RegistLogic extends BaseLogic {

    /**
     * Event ids shared with listeners. The value 2 is unused here.
     */
    public static final int GET_CODE = 1;
    public static final int RESET_PSW = 3;
    public static final int REGIST = 4;

    public RegistLogic(Context context) {
        super(context);
    }

    /**
     * 请求验证码 <br>
     * <b>事件ID</b>：1
     * <ul>
     * <li><b>参数1</b> : responseCode<br>
     * 表示请求结果的状态码： 0 请求成功 非零 请求失败</li>
     * <li><b>参数2:</b> msg<br>
     * 表示响应携带的信息</li>
     * </ul>
     * 
     * @param params
     */
    public void getVerifyCode(Map<String, String> params) {
        // Fires for every outcome. The returned entity is not used.
        goloInterface.postServer(InterfaceConfig.VERIFY_REQ_SEND_CODE, params,
                new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

                    @Override
                    public void onResponse(int respCode, String respMsg, JSONObject entity) {

                        fireEvent(GET_CODE, new Object[]{String.valueOf(respCode), respMsg});
                    }
                });
    }

    /**
     * 注册
     * <p>
     * <b>事件ID</b>：4
     * <ul>
     * <li><b>参数1</b> : responseCode<br>
     * 表示请求结果的状态码： 0 请求成功 非零 请求失败</li>
     * <li><b>参数2:</b> msg<br>
     * 表示响应携带的信息</li>
     * </ul>
     * 
     * @param params
     */
    public void regist(final Map<String, String> params) {
        // files stays null when params has no "pic", so postFileServer is then given no file map.
        Map<String, File> files = null;
        // 头像路径在从参数中移除前保存，供注册成功后使用
        final String pic = params.get("pic");
        // The "pic" value is a local file path. It is moved from params into files, so it is
        // uploaded as a file part instead of a plain field. This also removes "pic" from the
        // caller's map.
        if (params.containsKey("pic")) {
            files = new ArrayMap<String, File>();
            files.put("pic", new File(params.get("pic")));
            params.remove("pic");
        }
        goloInterface.postFileServer(InterfaceConfig.REGISTER, params, files,
                new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

                    @Override
                    public void onResponse(int respCode, String respMsg, JSONObject entity) {

                        if (respCode == 0) {
                            // 注册成功
                            UserInfoManager userInfoManager = UserInfoManager.getInstance();
                            // params is read again when the response arrives. The shown account
                            // comes from its "loginKey" entry.
                            userInfoManager.setShowAccount(params.get("loginKey"));
                            // The local picture path becomes the shown head. Without a picture, an
                            // empty string is stored.
                            if (pic != null) {
                                userInfoManager.setShowHead(pic);
                            } else {
                                userInfoManager.setShowHead("");
                            }
                        }
                        fireEvent(REGIST, new Object[]{String.valueOf(respCode), respMsg});
                    }
                });
    }
}
