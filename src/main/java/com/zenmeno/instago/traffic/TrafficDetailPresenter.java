/*
 * Loads the detail of one traffic violation by id and passes it to the view. initTrafficDetail
 * sends a CarTrafficDetailRequest through NetManager.getData, and the JsonCallback parses the
 * reply into a TrafficDetailResponse. Success, an expired login and error codes each go to their
 * own view method.
 */
package com.zenmeno.instago.traffic;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.TrafficDetailResponse;

import okhttp3.Call;
import okhttp3.Response;

public class TrafficDetailPresenter extends BasePresenter<TrafficDetailContract.View> implements TrafficDetailContract.Presenter {

    private Context context;

    private NetManager netManager;

    public TrafficDetailPresenter(TrafficDetailContract.View view, NetManager netManager) {
        super(view);
        this.netManager = netManager;
    }

    @Override
    public void initTrafficDetail(String violationId) {
        CarTrafficDetailRequest trafficDetailRequest = new CarTrafficDetailRequest(violationId);
        netManager.getData(ServerApi.Api.MSGJUMPTOTRAFFICDETAIL, trafficDetailRequest, new JsonCallback<TrafficDetailResponse>(TrafficDetailResponse.class) {
            @Override
            public void onSuccess(TrafficDetailResponse trafficDetailResponse, Call call, Response response) {
                // A null parsed response is dropped, so the view gets neither selectSuccess nor an
                // error for it.
                if(trafficDetailResponse != null){
                    mvpView.selectSuccess(trafficDetailResponse);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errcode, String message) {
                // The base error handling runs before the view is told, and the view receives the
                // same code and message.
                super.onErrors(errcode, message);
                mvpView.requestFailed(errcode,message);
            }
        });
    }

}
