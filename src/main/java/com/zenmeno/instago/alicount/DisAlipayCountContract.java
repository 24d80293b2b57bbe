package com.zenmeno.instago.alicount;

/**
 * Pairs a view that reports request errors, logout and a successful bind with a presenter that
 * submits a payout account bind.
 */
public interface DisAlipayCountContract {
    interface View {
        void requestError(String errorCode, String errorMesage);

        void loginOut();

        void bindSuccess();
    }

    interface Presenter {

        void bindAliCount(String userId, String aliAccount, String aliName);
    }
}
