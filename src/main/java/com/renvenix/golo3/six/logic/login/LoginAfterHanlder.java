/*
 * Static hooks for the start and the end of a session. loginHandler first copies the user id and
 * token into ApplicationConfig. The requests it then fires are the profile update, common info,
 * user settings and icon URLs, and each is signed for that user. None of them is awaited.
 * exitHanlder clears the identity, the unread messages and the local vehicle data, and then drops
 * all singletons.
 */
package com.renvenix.golo3.six.logic.login;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.renvenix.golo3.business.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.business.push.BasePushMsg;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.icons.IconUrlsConfigLogic;
import com.renvenix.golo3.interfaces.im.mine.interfaces.CommonInterface;
import com.renvenix.golo3.interfaces.im.mine.model.CommonInfo;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.logic.personal.PersonalLogic;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.Singlton;

import java.util.Map;

public class LoginAfterHanlder {

    public static void loginHandler() {
        L.d("LoginAfterHanlder", "loginHandler", "login");
        final UserInfoManager userInfoManager = UserInfoManager.getInstance();
        // This must run before the requests below, because getRequestUrl reads the user id and
        // token from ApplicationConfig when it signs each one.
        ApplicationConfig.setUserId(userInfoManager.getUserId(), userInfoManager.getToken());
        Map<String, String> parmas = new ArrayMap<String, String>();
        parmas.put("lang", "zh");
        PersonalLogic personalLogic = new PersonalLogic(ApplicationConfig.context);
        personalLogic.updateBaseInfo(parmas);
        CommonInterface commonInterface = new CommonInterface(ApplicationConfig.context);
        commonInterface.getCommonInfo(new BaseInterface.HttpResponseEntityCallBack<CommonInfo>() {
            @Override
            public void onResponse(int respCode, String respMsg, CommonInfo entity) {

                // Only a successful response stores the common info. Failures leave the manager
                // unchanged.
                if (respCode == 0) {
                    CommonInfoManager commonInfoManager = Singlton
                            .getInstance(CommonInfoManager.class);
                    Log.i(">>>", "接口获取CommonInfo sound:" + entity.getSound());
                    commonInfoManager.setCommonInfos(entity);
                }
            }
        });
        Map<String, String> parmas2 = new ArrayMap<String, String>();
        parmas2.put("auto_detect", "0");
        parmas2.put("map", "1");
        GoloInterface goloInterface = new GoloInterface(ApplicationConfig.context);
        // With a null callback the settings post is fire-and-forget, and hanlderResult discards
        // its result.
        goloInterface.postServer(InterfaceConfig.USER_SET_CONF, parmas2, null);
        (new IconUrlsConfigLogic(ApplicationConfig.context)).getIconsUrl();
    }

    public static void exitHanlder() {
        ApplicationConfig.setUserId(null, null);
        BasePushMsg.initAllUnReadMsg();
        // cleanLocal has to run before removeAll clears the singleton instances. Otherwise the
        // call would act on a fresh instance.
        Singlton.getInstance(VehicleLogic.class).cleanLocal();
        // 清理所有单例Logic
        Singlton.removeAll();
    }
}
