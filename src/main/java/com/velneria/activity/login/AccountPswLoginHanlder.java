/*
 * Holds the hosting activity and turns clicks on the account login page into navigation. Register
 * and SMS-code login each open their page on top of this one.
 */
package com.velneria.activity.login;

import android.view.View;

import com.renvenix.golo3.six.control.BaseActivity;

/**
 * Clicks of the account login page (data-binding variable accountPswLoginHanlder).
 */
public class AccountPswLoginHanlder {
    BaseActivity superActivity;

    public AccountPswLoginHanlder(BaseActivity activity) {
        this.superActivity = activity;
    }

    /**
     * 注册
     */
    public void registerClick(View v) {
        superActivity.showActivity(NewRegisterActivity.class);
    }

    /**
     * 短信验证码登录
     */
    public void smsCodeLoginClick(View v) {
        superActivity.showActivity(SmsCodeLoginActivity.class);
    }
}
