/*
 * Fetches the user's collected cars and reports the result to the view, calling showLoading first
 * and hideLoading in each of the three callbacks before the view hears the outcome.
 */
package com.zenmeno.instago.collectedCar;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.velneria.activity.main.home.HotCarsBean;

import okhttp3.Call;
import okhttp3.Response;

public class CollectedCarsPresenter implements CollectedCarsContract.Presenter {
    private CollectedCarsContract.View mView;
    private NetManager netManager;

    public CollectedCarsPresenter(CollectedCarsContract.View mView, NetManager netManager) {
        this.mView = mView;
        this.netManager = netManager;
    }


    @Override
    public void getCollectedCars() {
        mView.showLoading();
        // Passes goloUserId and userId as name/value pairs, read from ServerApi when the call is
        // made, so both must be set before the first fetch; the reply is parsed into HotCarsBean.
        netManager.getData(ServerApi.Api.COLLECTCARLIST, "goloUserId", ServerApi.GOLO_USER_ID, "userId", ServerApi.USER_ID, new JsonCallback<HotCarsBean>(HotCarsBean.class) {
            @Override
            public void onSuccess(HotCarsBean hotCarsBean, Call call, Response response) {
                mView.hideLoading();
                mView.getSuccess(hotCarsBean);
            }

            @Override
            public void loginOutDate() {
                mView.hideLoading();
                mView.loginOutDate();
            }

            @Override
            public void onErrors(String errcode, String erroMessage) {
                // Base error handling runs first, then the loading indicator is hidden before the
                // view receives the error.
                super.onErrors(errcode, erroMessage);
                mView.hideLoading();
                mView.onErrors(errcode, erroMessage);
            }
        });
    }


}
