/*
 * Holds the user's CommonInfo settings. setCommonInfos only stores the reference, and
 * getCommonInfos returns null until it is set.
 */
package com.renvenix.golo3.business.im.mine.logic;

import com.renvenix.golo3.interfaces.im.mine.model.CommonInfo;
import com.renvenix.golo3.tools.PropertyObservable;

/**
 * 登录后从服务端取得的用户通用设置
 */
public class CommonInfoManager extends PropertyObservable {
    private CommonInfo commonInfos;

    public CommonInfo getCommonInfos() {
        return commonInfos;
    }

    public void setCommonInfos(CommonInfo commonInfos) {
        this.commonInfos = commonInfos;
    }
}
