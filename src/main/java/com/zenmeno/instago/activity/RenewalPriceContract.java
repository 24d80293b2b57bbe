/*
 * Lists the calls between the renewal-price screen and its presenter: the presenter loads a price
 * and starts a payment, and the view gets loading, error, expired-login and result callbacks.
 */
package com.zenmeno.instago.activity;

import com.zenmeno.instago.net.result.VehicleOrderRenewalPrice;
import com.zenmeno.instago.net.result.WXAndAliPayBean;

public class RenewalPriceContract {
    interface View {
        void showLoading();
        void hideLoading();
        void onError(String errorCode, String msg);
        void loginOutDate() ;

        void getOrderReletPriceSuc(VehicleOrderRenewalPrice renewalPrice);

        /**
         * Receives the payment data whose pay type chooses the payment route.
         */
        void dealOrderForTenantPaySuc(WXAndAliPayBean bean);

    }

    interface Presenter {
        void getOrderReletPrice(String orderNo);
        /**订单支付*/
        void dealOrderForTenantPay(String orderNo,String payPrice);
    }

}
