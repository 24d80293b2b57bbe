/*
 * Declares the SMS code login binding. The five views are assigned once by the constructor, and
 * the handler and user info manager variables sit in protected fields that the abstract setters
 * are left to fill and the getters read back.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_sms_code_login. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class SixSmsCodeLoginBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout changePath;
  @android.support.annotation.NonNull
  public final android.widget.EditText code;
  @android.support.annotation.NonNull
  public final android.widget.Button login;
  @android.support.annotation.NonNull
  public final android.widget.EditText phone;
  @android.support.annotation.NonNull
  public final android.widget.TextView sendCode;

  /**
   * Null until a subclass setter stores a handler; the getter returns whatever was last stored.
   */
  protected com.velneria.activity.login.SmsCodeLoginHanlder mSmsCodeLoginHanlder;

  protected com.renvenix.golo3.six.logic.login.UserInfoManager mUserInfoManager;

    /**
     * The views are taken in this order, which a subclass must follow when it passes its mapped
     * slots.
     */
    protected SixSmsCodeLoginBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.LinearLayout changePath,
        android.widget.EditText code,
        android.widget.Button login,
        android.widget.EditText phone,
        android.widget.TextView sendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePath = changePath;
        this.code = code;
        this.login = login;
        this.phone = phone;
        this.sendCode = sendCode;
    }

    /**
     * A subclass decides whether setting this marks bindings dirty and schedules a rebind.
     */
    public abstract void setSmsCodeLoginHanlder(@android.support.annotation.Nullable com.velneria.activity.login.SmsCodeLoginHanlder smsCodeLoginHanlder);

    @android.support.annotation.Nullable
    public com.velneria.activity.login.SmsCodeLoginHanlder getSmsCodeLoginHanlder() {
        return mSmsCodeLoginHanlder;
    }

    public abstract void setUserInfoManager(@android.support.annotation.Nullable com.renvenix.golo3.six.logic.login.UserInfoManager userInfoManager);

    /**
     * Returns the last stored manager, or null if none was set.
     */
    @android.support.annotation.Nullable
    public com.renvenix.golo3.six.logic.login.UserInfoManager getUserInfoManager() {
        return mUserInfoManager;
    }
}
