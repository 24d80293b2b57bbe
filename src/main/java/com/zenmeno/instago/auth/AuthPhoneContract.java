/*
 * Defines the view and presenter for checking a phone number. The presenter's checkLoginUser is
 * answered by checkUserSuccess or requestError on the view.
 */
package com.zenmeno.instago.auth;

import com.zenmeno.instago.net.result.CheckUserResponse;

public interface AuthPhoneContract {

  interface View {

    /**
     * 校验电话号码是否使用车主版登录
     */
    void checkUserSuccess(CheckUserResponse response);

    /**
     * 公共错误
     */
    void requestError(String errorCode, String message);
  }

  interface Presenter {

    /**
     * 判断用户使用那个版本登录
     */
    void checkLoginUser(String phone);
  }
}
