/*
 * Runs the violation query for CarTrafficActivity. It packs the plate, engine and frame numbers
 * into a request and sends it through the network manager. It then forwards the parsed result, a
 * login expiry or an error to the view.
 */
package com.zenmeno.instago.traffic;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.TrafficOwnerBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车辆违章查询
 */

public class CarTrafficPresenter extends BasePresenter<CarTrafficContract.View> implements CarTrafficContract.Presenter {

    private NetManager netManager;

    private Context  context;

    public CarTrafficPresenter(CarTrafficContract.View mvpView, NetManager manager) {
        super(mvpView);
        this.netManager = manager;
    }

    /**
     * 获取车辆违章的信息
     *
     * @param carNum  车牌号
     * @param carEng  发动机号
     * @param vehicle 车架号
     */
    @Override
    public void getTrafficList(String carNum, String carEng, String vehicle) {

        CarTrafficRequest carTrafficRequest=new CarTrafficRequest(carNum,carEng,vehicle);
        // The callback parses the response into TrafficOwnerBean and maps each outcome to one view
        // method.
        netManager.getData(ServerApi.Api.SELECTTRAFFIC, carTrafficRequest, new JsonCallback<TrafficOwnerBean>(TrafficOwnerBean.class) {
            @Override
            public void onSuccess(TrafficOwnerBean data, Call call, Response response) {
                // A null result is dropped without notifying the view.
                if (data != null) {
                    mvpView.selectSuccess(data);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }
            @Override
            public void onErrors(String errorId, String errorMsg) {
                // The base error handling runs before the view is told of the failure.
                super.onErrors(errorId, errorMsg);
                mvpView.requestFailed(errorId,errorMsg);
            }
        });
    }
}
