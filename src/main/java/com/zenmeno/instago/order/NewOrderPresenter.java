/*
 * Fetches vehicle state as soon as the presenter is constructed, posting an empty request to the
 * vehicle-state endpoint. It hands any non-null reply to the view's initCarStatusSuccess and
 * forwards failures to requestError. A login-expiry signal is received but produces no view
 * callback.
 */
package com.zenmeno.instago.order;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.NullRequest;
import com.zenmeno.instago.net.result.CarStatusResponse;

import okhttp3.Call;
import okhttp3.Response;

public class NewOrderPresenter extends
        BasePresenter<NewOrderContract.View>
        implements NewOrderContract.Presenter {
    private NetManager netManager;

    public NewOrderPresenter(NewOrderContract.View mvpView, NetManager netManager) {
        super(mvpView);
        this.netManager = netManager;
        initCarstatus();
    }

    private void initCarstatus() {
        NullRequest nullRequest = new NullRequest();
        netManager.getPostData(ServerApi.Api.GETVEHSTATE, nullRequest, new JsonCallback<CarStatusResponse>(CarStatusResponse.class) {
            @Override
            public void onSuccess(CarStatusResponse response, Call request, Response i) {
                // A null parsed reply is skipped, so the view only gets usable status objects.
                if (response != null){
                    mvpView.initCarStatusSuccess(response);
                }
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                // The base error handling runs before the view shows the error.
                super.onErrors(errorCode, errorMessage);
                mvpView.requestError(errorCode, errorMessage);
            }

            @Override
            public void loginOutDate() {

            }
        });
    }
}
