/*
 * Asks the server which login a phone number belongs to and returns the answer to the view.
 * checkLoginUser wraps the number in a CheckUserRequest and posts it to CHECKLOGINUSER. It uses a
 * NetManager that this presenter builds from the given context, rather than one passed in. A
 * non-null body goes to checkUserSuccess, and errors go to requestError after the base callback
 * handles them.
 */
package com.zenmeno.instago.auth;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CheckUserRequest;
import com.zenmeno.instago.net.result.CheckUserResponse;

import okhttp3.Call;
import okhttp3.Response;

public class AuthPhonePresenter extends BasePresenter<AuthPhoneContract.View> implements
    AuthPhoneContract.Presenter {

  private NetManager netManager;

  public AuthPhonePresenter(AuthPhoneContract.View view, Context context) {
    super(view);
    netManager = new NetManager(context);
  }

  @Override
  public void checkLoginUser(String phone) {
    CheckUserRequest request = new CheckUserRequest(phone);
    netManager.getPostData(ServerApi.Api.CHECKLOGINUSER, request,
        new JsonCallback<CheckUserResponse>(CheckUserResponse.class) {
          // Session expiry is not forwarded; the view receives no callback for it.
          @Override
          public void loginOutDate() {

          }

          @Override
          public void onSuccess(CheckUserResponse response, Call call, Response response2) {
            // A null body is dropped, and neither view method is called.
            if (response != null) {
              mvpView.checkUserSuccess(response);
            }
          }

          @Override
          public void onErrors(String error, String message) {
            super.onErrors(error, message);
            mvpView.requestError(error, message);
          }
        });
  }
}
