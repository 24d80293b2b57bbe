/*
 * Runs the network calls behind the pay-success screen and forwards each result to the View held
 * in mvpView by BasePresenter. getPayCouponList, getRemark and acceptPayCoupon show the loading
 * indicator first. They hide it again on success, on an expired login and on error, so each of
 * their paths ends in hideLoading. A failed claim also reaches onFailure with its message.
 * getWechatSwitch leaves the indicator alone and reports a null bean on error.
 */
package com.zenmeno.instago.activity;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.velneria.activity.main.home.NullBaseResponse;
import com.velneria.activity.main.home.TenantIndexPresenter;
import com.velneria.activity.main.home.WechatSwitchBean;

import okhttp3.Call;
import okhttp3.Response;

public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.View> implements PaySuccessContract.Presenter {
    /**
     * Set once by the constructor and used for every request; the activity passes one built with
     * itself as context.
     */
    NetManager mNetManager;

    public PaySuccessPresenter(PaySuccessContract.View mvpView, NetManager mNetManager) {
        super(mvpView);
        this.mNetManager = mNetManager;
    }

    @Override
    public void getPayCouponList() {
        mvpView.showLoading();
        // The current user id goes out as the single userId parameter.
        mNetManager.getData(ServerApi.Api.GET_PAY_COUPON_LIST, "userId", ServerApi.USER_ID, new JsonCallback<PayCouponInfo>(PayCouponInfo.class) {
            @Override
            public void onSuccess(PayCouponInfo objects, Call call, Response response) {
                // The result is passed on even when null; the activity ignores a null coupon.
                mvpView.getPayCouponListSuc(objects);
                mvpView.hideLoading();

            }
            @Override
            public void loginOutDate() {
                mvpView.hideLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The JsonCallback base handling runs first, and only then is the indicator
                // hidden; the View gets no failure call for this request.
                super.onError(call, response, e);
                mvpView.hideLoading();
            }
        });
    }

    @Override
    public void getRemark() {
        mvpView.showLoading();
        mNetManager.getPostData(ServerApi.Api.GET_ORDER_PAY_SUCCESS_REMARK, new JsonCallback<RemarkInfo>(RemarkInfo.class) {
            @Override
            public void onSuccess(RemarkInfo objects, Call call, Response response) {
                mvpView.getRemarkSuc(objects);
                mvpView.hideLoading();

            }

            @Override
            public void loginOutDate() {
                mvpView.hideLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mvpView.hideLoading();
            }
        });
    }

    @Override
    public void getWechatSwitch(){
        // This request never touches the loading indicator.
        mNetManager.getPostData(ServerApi.Api.GET_WECHAT_SWITCH, new TenantIndexPresenter.SupportCityRequest(), new JsonCallback<WechatSwitchBean>(WechatSwitchBean.class) {
            @Override
            public void onSuccess(WechatSwitchBean bean, Call call, Response response) {
                // A null body produces no callback, so the insurance row keeps its current
                // visibility. A network error, by contrast, passes null so the activity falls back
                // to its app-wide flag.
                if(bean!=null) {
                    mvpView.getWechatSwitchSuc(bean);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mvpView.getWechatSwitchSuc(null);
            }
            @Override
            public void loginOutDate() {

            }
        });

    }

    @Override
    public void acceptPayCoupon(String couponId) {
        mvpView.showLoading();
        // Pairs the current user id with the coupon id chosen by the activity, which is an empty
        // string if no coupon was loaded.
        AcceptPayCouponRequest request=new AcceptPayCouponRequest(ServerApi.USER_ID, couponId);
        mNetManager.getData(ServerApi.Api.ACCEPT_PAY_COUPON, request, new JsonCallback<NullBaseResponse>(NullBaseResponse.class) {
            @Override
            public void onSuccess(NullBaseResponse objects, Call call, Response response) {
                mvpView.acceptPayCouponSuc();
                mvpView.hideLoading();

            }

            @Override
            public void loginOutDate() {
                mvpView.hideLoading();
            }

            @Override
            public void onErrors(String errorCode, String errorString) {
                super.onErrors(errorCode, errorString);
                mvpView.onFailure(errorString);
                mvpView.hideLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Transport failures go down the same path, passing the exception's message, which
                // may be null.
                mvpView.onFailure(e.getMessage());
                mvpView.hideLoading();
            }
        });
    }



}
