/*
 * Pairs the presenter's two server calls with the view callbacks that report them: getCertifyId
 * answers through getCertify*, and getAuthResult through getAuthResult*.
 */
package com.zenmeno.instago.authentication;

import com.velneria.presenter.BasePresenter;

public interface IDCardCertificationContract {
    interface Presenter extends BasePresenter {
        void getCertifyId(String name, String cardNo, String metaInfo);

        void getAuthResult(String certifyId);
    }

    interface View{
        void getCertifySuccess(CertifyIdInfo info);
        void getAuthResultSuccess();
        void getCertifyError(String errorMessage);
        void getAuthResultError(String errorMessage);
    }
}
