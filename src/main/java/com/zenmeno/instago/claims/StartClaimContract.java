/*
 * Defines the view callbacks and the presenter call for starting a claim work order, which
 * StartClaimPresenter and its view share.
 */
package com.zenmeno.instago.claims;

/**
 * 创创建理赔工单 详情相关
 */

public interface StartClaimContract {
    interface View<Presenter> {
        void startClaimSuccess(StartClaimResult result);

        void loginOutDate();

        void requestError(String errorCode, String errorMsg);

    }


    interface Presenter {

        void stratClaim(StartClaimRequest startClaimRequest);
    }


}
