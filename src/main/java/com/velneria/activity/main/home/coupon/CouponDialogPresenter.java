/*
 * Sends the coupon dialog's server requests and passes their results to the dialog. Each method
 * posts the user id as a one-entry form map through NetManager, parses the reply as
 * CouponCenterListData and hands it to the view. Only success and an expired login are forwarded
 * to the view; other failures are left to JsonCallback's own handling.
 */
package com.velneria.activity.main.home.coupon;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.CouponCenterListData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CouponDialogPresenter extends BasePresenter<CouponDialogContract.View> implements CouponDialogContract.Presenter {

    private NetManager netManager;
    private Context context;

    public CouponDialogPresenter(CouponDialogContract.View mvpView, Context context, NetManager netManager) {
        super(mvpView);
        this.netManager = netManager;
        this.context = context;
    }


    @Override
    public void relieveCoupon(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The callback runs once the reply is parsed, and an expired session is routed to loginOut
        // instead of onRelieveCoupon.
        netManager.getPostData(ServerApi.Api.RELIEVE_COUPON, params, new JsonCallback<CouponCenterListData>(CouponCenterListData.class) {
            @Override
            public void onSuccess(CouponCenterListData response, Call call, Response response1) {
                mvpView.onRelieveCoupon(response);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }
        });
    }

    /**
     * 获取未使用的优惠劵列表
     *
     * @param userId
     */
    @Override
    public void getUnUseCoupons(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        // This request has the same shape as relieveCoupon and differs only in the endpoint and in
        // the view method that receives the result.
        netManager.getPostData(ServerApi.Api.GET_UN_USE_COUPONS, params, new JsonCallback<CouponCenterListData>(CouponCenterListData.class) {
            @Override
            public void onSuccess(CouponCenterListData result, Call call, Response response) {
                mvpView.onGetUnUseCouponsSuc(result);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }
        });
    }
}
