/*
 * Runs the two network calls of the renewal screen through NetManager and reports the results to
 * the view. Each call shows loading first, and each callback, whether success, error or expired
 * login, hides it before passing on its result.
 */
package com.zenmeno.instago.activity;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.DealOrderForTenantPayRequest;
import com.zenmeno.instago.net.result.VehicleOrderRenewalPrice;
import com.zenmeno.instago.net.result.WXAndAliPayBean;

import okhttp3.Call;
import okhttp3.Response;

public class RenewalPricePresenter implements RenewalPriceContract.Presenter {
    RenewalPriceContract.View mView;
    NetManager mNetManager;

    public RenewalPricePresenter(NetManager netManager, RenewalPriceContract.View view) {
        mNetManager = netManager;
        mView = view;
    }

    @Override
    public void getOrderReletPrice(String orderNo) {
        mView.showLoading();
        // Sends the order number as a single parameter named orderNo; a success reaches
        // getOrderReletPriceSuc, which fills the screen.
        mNetManager.getData(ServerApi.Api.GET_ORDER_RELET_PRICE, "orderNo", orderNo, new JsonCallback<VehicleOrderRenewalPrice>(VehicleOrderRenewalPrice.class) {
            @Override
            public void loginOutDate() {
                mView.hideLoading();
                mView.loginOutDate();
            }

            @Override
            public void onSuccess(VehicleOrderRenewalPrice vehicleOrderRenewalPrice, Call call, Response response) {
                mView.hideLoading();
                mView.getOrderReletPriceSuc(vehicleOrderRenewalPrice);
            }

            @Override
            public void onErrors(String errCode, String msg) {
                mView.hideLoading();
                // The base error handling runs after loading is hidden and before the view shows
                // its dialog.
                super.onErrors(errCode, msg);
                mView.onError(errCode, msg);
            }
        });
    }

    @Override
    public void dealOrderForTenantPay(String orderNo,String payPrice) {
        mView.showLoading();
        // Builds the payment request from the order number, two fixed codes, the amount the view
        // passed and the user ids held in ServerApi.
        DealOrderForTenantPayRequest request =new DealOrderForTenantPayRequest(orderNo,"2","3",payPrice,ServerApi.USER_ID,ServerApi.USER_ID,ServerApi.GOLO_USER_ID,ServerApi.USER_ID);
        mNetManager.getData(ServerApi.Api.ORDER_PAY, request, new JsonCallback<WXAndAliPayBean>(WXAndAliPayBean.class) {
            @Override
            public void onSuccess(WXAndAliPayBean wxAndAliPayBean, Call call, Response response) {
                mView.hideLoading();
                // The view then chooses the payment route from the result's pay type.
                mView.dealOrderForTenantPaySuc(wxAndAliPayBean);
            }

            @Override
            public void loginOutDate() {
                mView.hideLoading();
                mView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String msg) {
                mView.hideLoading();
                super.onErrors(errCode, msg);
                // The error code and message are passed on unchanged, so the view shows the
                // server's message in its dialog.
                mView.onError(errCode, msg);
            }
        });
    }
}
