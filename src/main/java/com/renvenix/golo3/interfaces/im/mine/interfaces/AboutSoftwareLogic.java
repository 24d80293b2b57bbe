/*
 * Wraps the latest-version query as one call that forwards the caller's parameters and callback to
 * the shared server request of GoloInterface.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;

import java.util.Map;

/**
 * 关于软件: 查询最新版本
 */
public class AboutSoftwareLogic extends GoloInterface {

    /**
     * The context goes straight to GoloInterface.
     */
    public AboutSoftwareLogic(Context context) {
        super(context);
    }

    /**
     * version.latest, 结果为 UpdateInfo; 没有新版本时 data 为空
     */
    public void checkUpdate(Map<String, String> params, BaseInterface.HttpResponseEntityCallBack<UpdateInfo> callBack) {
        // Nothing is checked here; params and callBack reach getServer unchanged.
        getServer(InterfaceConfig.VERSION_LATEST, params, callBack);
    }
}
