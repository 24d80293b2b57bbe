/*
 * Declares the contract between an order-detail screen and its presenter for renewing an order:
 * the View receives loading, login-expiry, error and result callbacks, and the Presenter exposes
 * the check, commit and automatic-refusal requests that produce them.
 */
package com.zenmeno.instago.activity;

import com.zenmeno.instago.net.result.OrderPriceData;

public interface OrderDetailContract {


    interface View {

        void showLoading();

        void hideLoading();

        void loginOutDate();

        void onError(String code, String message);

        /**
         * OrderDetailPresenter calls showRenewCheckResult1 to answer a validateType "1" check with
         * a message, and showRenewCheckResult2 to answer a type "2" check with price data.
         */
        void showRenewCheckResult1(String validateType, String msg);

        void showRenewCheckResult2(String validateType, OrderPriceData data);

        void showRenewCommitResult(String code);

        void dismissDatePicker();
    }


    interface Presenter {

        /**
         * 参数校验
         *
         * @param orderNo
         * @param prolongZkydycEndTime
         */
        void renewCheck(String validateType, String orderNo, String prolongZkydycEndTime);

        /**
         * 提交
         *
         * @param orderNo
         * @param prolongZkydycEndTime
         */
        void renewCommit(String orderNo, String prolongZkydycEndTime);

        /**
         * 订单详情界面--》自动拒绝续租
         *
         * @param orderNo
         */
        void autoRefuseRenew(String orderNo);

    }
}
