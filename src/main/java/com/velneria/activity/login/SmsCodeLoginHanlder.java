/*
 * Turns clicks on the SMS-code login page into navigation through the hosting activity. Account
 * login replaces this page, while register opens on top of it.
 */
package com.velneria.activity.login;

import android.view.View;

import com.renvenix.golo3.six.control.BaseActivity;

/**
 * Clicks of the SMS-code login page (data-binding variable smsCodeLoginHanlder).
 */
public class SmsCodeLoginHanlder {
    BaseActivity superActivity;

    public SmsCodeLoginHanlder(BaseActivity activity) {
        this.superActivity = activity;
    }

    /**
     * 账号密码登录
     */
    public void accountLoginClick(View v) {
        superActivity.showActivity(AccountPswLoginActivity.class);
        // Finishing here means that going back from the account page does not return to the SMS
        // page.
        superActivity.finish();
    }

    /**
     * 注册
     */
    public void registerClick(View v) {
        superActivity.showActivity(NewRegisterActivity.class);
    }
}
