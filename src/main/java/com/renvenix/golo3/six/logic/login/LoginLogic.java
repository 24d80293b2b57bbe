/*
 * Sends login, third-party login and third-party registration checks through GoloInterface, and
 * reports each outcome to listeners with fireEvent. A successful login stores the returned user
 * data in UserInfoManager, sets the shown account and head, and initialises the manager before the
 * LOGIN event fires. Listeners can therefore read the new user at once. The registration check
 * copies its parameters so that removing a field does not change the map handed back in the event.
 */
package com.renvenix.golo3.six.logic.login;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.utils.FastJsonTools;
import com.renvenix.golo3.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginLogic extends BaseLogic {

    /**
     * Event id used for both login and thirdLogin results. Its arguments are the code as a String
     * and the message.
     */
    public static final int LOGIN = 1;

    public static final int CHECKUSER = 2;

    public LoginLogic(Context context) {
        super(context);
    }

    /**
     * 登录逻辑
     * 
     * @param params
     */
    public void login(final Map<String, String> params) {
        goloInterface.postServer(InterfaceConfig.LOGIN, params,
                new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

                    @Override
                    public void onResponse(int respCode, String respMsg, JSONObject entity) {
                        // params is read when the response arrives, so it must still hold
                        // "login_key" then. That value becomes the shown account.
                        loginAfterHanlder(respCode, respMsg, entity, params.get("login_key"));
                    }

                });
    }

    /**
     * 调用第三方登录
     * 
     * @param params
     */
    public void thirdLogin(final Map<String, String> params) {
        goloInterface.postServer(InterfaceConfig.THIRDPARTYLOGIN, params,
                new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

                    @Override
                    public void onResponse(int respCode, String respMsg, JSONObject entity) {
                        // No account is passed, so on success the shown account falls back to the
                        // server's user_name.
                        loginAfterHanlder(respCode, respMsg, entity, null);
                    }
                });
    }

    /**
     * 登录返回结果的处理
     * 
     * @param respCode
     * @param respMsg
     * @param entity
     */
    private void loginAfterHanlder(int respCode, String respMsg, JSONObject entity, String account) {

        if (respCode == 0) {// 登录成功
            UserInfoManager userInfoManager = UserInfoManager.getInstance();
            // The user info is stored first, because the next lines read user_name and face_url
            // back from it.
            userInfoManager.setLoginUserInfo(entity);
            if (StringUtils.isEmpty(account)) {
                userInfoManager.setShowAccount(userInfoManager.getUserInfo().user_name);
            } else {
                userInfoManager.setShowAccount(account);
            }

            userInfoManager.setShowHead(userInfoManager.getUserInfo().face_url);
            userInfoManager.init();
        }
        // Fires for success and failure alike. The code is sent as a String, for example "0" on
        // success.
        fireEvent(LOGIN, new Object[]{String.valueOf(respCode), respMsg});
    }

    /**
     * 判断第三方用户是否已经注册<br>
     * <b>事件ID</b>：2
     * <ul>
     * <li><b>参数1</b> : responseCode<br>
     * 表示请求结果的状态码： 0 请求成功 非零 请求失败</li>
     * <li><b>参数2:</b> params<br>
     * 表示原请求时携带的参数， 可能有用</li>
     * <li><b>参数3</b> : checkUserMobileInfo<br>
     * {@link CheckUserMobileInfo}</li>
     * </ul>
     * 
     * @param tempParams
     */
    public void checkThirdMobile(final Map<String, String> tempParams) {
        // Copies into a new map, so removing access_token leaves the caller's map unchanged. That
        // map is passed back as the second event argument.
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(tempParams);

        params.remove("access_token");
        goloInterface.postServer(InterfaceConfig.THIRDMOBILEEXISTS, params,
                new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

                    @Override
                    public void onResponse(int respCode, String respMsg, JSONObject entity) {
                        // Only a success fires CHECKUSER. On failure, listeners receive no event.
                        if (respCode == 0) {
                            // The JSONObject is written back to text so that FastJsonTools can
                            // bind it to CheckUserMobileInfo.
                            CheckUserMobileInfo info = FastJsonTools.parseObject(
                                    entity.toString(), CheckUserMobileInfo.class);
                            fireEvent(CHECKUSER, new Object[]{String.valueOf(respCode), tempParams, info});
                        }
                    }
                });
    }
}
