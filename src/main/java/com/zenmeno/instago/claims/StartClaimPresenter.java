/*
 * Sends a claim-start request to the server and turns each callback outcome into one call on the
 * view given to the base constructor: the parsed result on success, a logout signal when the login
 * has expired, or the error code and message.
 */
package com.zenmeno.instago.claims;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

public class StartClaimPresenter extends BasePresenter<StartClaimContract.View> implements StartClaimContract.Presenter {

    private NetManager netManager;
    private Context context;

    public StartClaimPresenter(StartClaimContract.View mvpView, NetManager netManager, Context context) {
        super(mvpView);
        this.netManager = netManager;
        this.context = context;
    }

    /**
     * 创建理赔工单
     *
     * @param startClaimRequest
     */
    @Override
    public void stratClaim(StartClaimRequest startClaimRequest) {
        // The request object is posted to CLAIM_STARTCLAIM, and JsonCallback gets
        // StartClaimResult.class so that onSuccess receives the reply already parsed into that
        // type.
        netManager.getPostData(ServerApi.Api.CLAIM_STARTCLAIM, startClaimRequest, new JsonCallback<StartClaimResult>(StartClaimResult.class) {
            @Override
            public void onSuccess(StartClaimResult startClaimResult, Call call, Response response) {
                LogUtils.i("stratClaim-success");
                mvpView.startClaimSuccess(startClaimResult);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errcode, String erroMessage) {
                // The base error handling runs before the view hears of the error, and the code
                // and message are logged afterwards.
                super.onErrors(errcode, erroMessage);
                mvpView.requestError(errcode, erroMessage);
                LogUtils.i("Api.CLAIM_CLAIMDATALIST--" + "erroMessage:" + erroMessage+" errcode:"+errcode);

            }
        });
    }
}
