/*
 * Sends the two server requests of the identity check through NetManager and forwards each outcome
 * to the View. The certify request yields a parsed CertifyIdInfo or an error message. The result
 * request yields a bare success or an error message. It keeps no state beyond the view, context
 * and network manager, so each call stands alone.
 */
package com.zenmeno.instago.authentication;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;

import okhttp3.Call;
import okhttp3.Response;

public class IDCardCertificationPresenter implements IDCardCertificationContract.Presenter {

    private IDCardCertificationContract.View view;
    private NetManager netManager;
    private Context context;

    public IDCardCertificationPresenter(Context context, IDCardCertificationContract.View view) {
        this.context = context;
        this.view = view;
        netManager = new NetManager(context);
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void getCertifyId(String name, String cardNo, String metaInfo) {
        // An empty CertifyIdRequest is passed as the request object, while the name, number and
        // meta info travel as separate arguments.
        netManager.getCertifyId(ServerApi.Api.GET_CERTIFY_ID, new CertifyIdRequest(), name, cardNo, metaInfo, new JsonCallback<CertifyIdInfo>(CertifyIdInfo.class) {
            @Override
            public void onSuccess(CertifyIdInfo certifyIdInfo, Call call, Response response) {
                view.getCertifySuccess(certifyIdInfo);
            }

            @Override
            public void onErrors(String code, String message) {
                // The base onErrors runs first, and then the message goes to the view, which
                // counts it as a failed attempt.
                super.onErrors(code, message);
                view.getCertifyError(message);
            }

            @Override
            public void loginOutDate() {

            }
        });
    }

    @Override
    public void getAuthResult(String certifyId) {
        netManager.getAuthResult(ServerApi.Api.GET_AUTH_RESULT, new CertifyIdRequest(), certifyId, new JsonCallback<AuthResultInfo>(AuthResultInfo.class) {
            @Override
            public void onSuccess(AuthResultInfo authResultInfo, Call call, Response response) {
                // The parsed AuthResultInfo is not handed on; reaching onSuccess is what the view
                // treats as a pass.
                view.getAuthResultSuccess();
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                view.getAuthResultError(message);
            }

            @Override
            public void loginOutDate() {

            }
        });
    }

    /**
     * Empty body object handed to NetManager for both requests.
     */
    public static class CertifyIdRequest {
    }

}
