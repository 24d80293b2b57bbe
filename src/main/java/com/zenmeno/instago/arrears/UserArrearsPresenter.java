/*
 * Fetches arrears data through NetManager POST calls and hands each outcome to the view.
 * initArrearByOrder builds an ArrearRequest with ServerApi.USER_ID, adds orderNo only when one is
 * given, posts it to GETTOPAYLIST and parses an ArrearsBean. initArrearsList posts GOLO_USER_ID to
 * GETUSERARREARS and parses a UserArrearsResult. In both methods, session expiry goes to
 * loginOutDate and failures go to requestErrors. A usable body goes to the matching view method.
 */
package com.zenmeno.instago.arrears;

import android.text.TextUtils;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.UserArrearsRequest;
import com.zenmeno.instago.net.result.UserArrearsResult;

import okhttp3.Call;
import okhttp3.Response;

public class UserArrearsPresenter extends BasePresenter<UserArrearsContract.View> implements
    UserArrearsContract.Presenter {

  /**
   * Supplied by the caller; UserArrearsActivity passes its own mNetManager.
   */
  private NetManager netManager;

  public UserArrearsPresenter(UserArrearsContract.View mvpView, NetManager netManager) {
    super(mvpView);
    this.netManager = netManager;
  }

  /**
   * 获取欠费列表
   */
  @Override
  public void initArrearsList() {
    UserArrearsRequest request = new UserArrearsRequest(
        ServerApi.GOLO_USER_ID);

    netManager.getPostData(ServerApi.Api.GETUSERARREARS, request,
        new JsonCallback<UserArrearsResult>(UserArrearsResult.class) {
          @Override
          public void loginOutDate() {
            mvpView.loginOutDate();
          }

          @Override
          public void onSuccess(UserArrearsResult userArrearsResult, Call call, Response response) {
            // A null body is told to the view through requestErrors.
            if (userArrearsResult != null) {
              mvpView.initSuccess(userArrearsResult);
            } else {
              mvpView.requestErrors(getErroCode(), getMessage());
            }
          }

          @Override
          public void onErrors(String error, String message) {
            // The base callback's own error handling runs first, and then the view is told.
            super.onErrors(error, message);
            mvpView.requestErrors(error, message);
          }
        });
  }

  @Override
  public void initArrearByOrder(String orderType, String orderNo) {
    // A null or empty orderNo selects the two-argument constructor, which leaves orderNo null. For
    // example, orderNo "" gives a request holding only orderType and userId.
    ArrearRequest request = TextUtils.isEmpty(orderNo) ? new ArrearRequest(orderType, ServerApi.USER_ID)
        : new ArrearRequest(orderType, ServerApi.USER_ID, orderNo);
    netManager.getPostData(ServerApi.Api.GETTOPAYLIST, request,
        new JsonCallback<ArrearsBean>(ArrearsBean.class) {
          @Override
          public void onSuccess(ArrearsBean accountBean, Call call, Response response) {
            // A body with an empty debtTotal is not passed to initArrearList; the view is told
            // through requestErrors instead.
            if (accountBean != null && !TextUtils.isEmpty(accountBean.getDebtTotal())) {
              mvpView.initArrearList(accountBean);
            } else {
              mvpView.requestErrors(getErroCode(), getMessage());
            }
          }

          @Override
          public void loginOutDate() {
            mvpView.loginOutDate();
          }

          @Override
          public void onErrors(String error, String message) {
            // super.onErrors runs before the view is notified, as in initArrearsList.
            super.onErrors(error, message);
            mvpView.requestErrors(error, message);
          }
        });
  }


  /**
   * Request body for GETTOPAYLIST. The value passed as phone is stored in userId. Because the
   * class is inner rather than static, each instance is tied to a presenter.
   */
  public class ArrearRequest {

    public ArrearRequest(String orderType, String phone, String orderNo) {
      this.orderType = orderType;
      this.userId = phone;
      this.orderNo = orderNo;
    }

    public ArrearRequest(String orderType, String phone) {
      this.orderType = orderType;
      this.userId = phone;
    }

    private String orderType;
    private String userId;
    private String orderNo;
  }
}
