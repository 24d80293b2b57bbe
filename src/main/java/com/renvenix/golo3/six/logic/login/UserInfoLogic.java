/*
 * Sends the profile-completion request and reports the outcome as an event. prefectInfo moves an
 * optional picture path from params into a file part, posts the rest, updates UserInfoManager on
 * success, and always fires PREFECT_INFO.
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

/**
 * 用户资料
 */
public class UserInfoLogic extends BaseLogic {

    public static final int PREFECT_INFO = 1;

    public UserInfoLogic(Context context) {
        super(context);
    }

    /**
     * 完善资料(昵称, 密码, 可选头像 "pic")
     * <p>
     * <b>事件ID</b>：1
     * <ul>
     * <li><b>参数1</b> : responseCode<br>
     * 表示请求结果的状态码： 0 请求成功 非零 请求失败</li>
     * <li><b>参数2:</b> msg<br>
     * 表示响应携带的信息</li>
     * </ul>
     */
    public void prefectInfo(final Map<String, String> params) {
        Map<String, File> files = null;
        // The path is read before it is removed so the callback can still store it as the shown
        // head image.
        final String pic = params.get("pic");
        // 头像以文件上传
        if (pic != null) {
            files = new ArrayMap<String, File>();
            files.put("pic", new File(pic));
            // This changes the caller's map, so the picture goes only as a file and not also as a
            // text field.
            params.remove("pic");
        }
        goloInterface.postFileServer(InterfaceConfig.PREFECT_INFO, params, files,
                new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

                    @Override
                    public void onResponse(int respCode, String respMsg, JSONObject entity) {
                        if (respCode == 0) {
                            UserInfoManager userInfoManager = UserInfoManager.getInstance();
                            userInfoManager.setPrefect();
                            userInfoManager.setNickName(params.get("nick_name"));
                            if (pic != null) {
                                userInfoManager.setShowHead(pic);
                            }
                        }
                        // Fired on success and failure alike; the code is sent as a String, so
                        // listeners test for "0".
                        fireEvent(PREFECT_INFO, new Object[]{String.valueOf(respCode), respMsg});
                    }
                });
    }
}
