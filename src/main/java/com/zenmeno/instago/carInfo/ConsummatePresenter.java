/*
 * Fetches one vehicle's details and passes the outcome to the view. The constructor stores the
 * NetManager and id, then calls initCarInfo right away, so the request starts as soon as the
 * presenter exists. commitCarInfo has an empty body.
 */
package com.zenmeno.instago.carInfo;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ConsummatePresenter extends BasePresenter<ConsummateContract.View> implements ConsummateContract.Presenter {
    private NetManager mNetManager;
    private String goloVehId;

    public ConsummatePresenter(ConsummateContract.View mView, NetManager mNetManager, String goloVehId) {
        super(mView);
        this.mNetManager = mNetManager;
        this.goloVehId = goloVehId;
        initCarInfo(goloVehId);
    }

    @Override
    public void initCarInfo(String goloVehID) {
        // Only the vehicle id is filled; the twelve other fields are empty strings.
        GetCarInfoRequset getCarInfoRequset = new GetCarInfoRequset(goloVehID, "", "", "", "", "", "", "", "",
                "", "", "", "");
        mNetManager.getData(ServerApi.Api.GET_VEHICL_INFO, getCarInfoRequset, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void onSuccess(CarInfoData data, Call call, Response response) {
                // A null body is dropped without notifying the view.
                if (data != null) {
                    LogUtils.i("获取车辆详情成功 ： " + data.toString());
                    mvpView.getCarInfoDetail(data);
                }
            }

            // Session expiry is forwarded to the view's logout handling.
            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errorCode, String errorMsg) {
                // The base handling runs first, then the code and message go to the view.
                super.onErrors(errorCode, errorMsg);
                mvpView.requestError(errorCode,errorMsg);
            }
        });

    }

    @Override
    public void commitCarInfo() {

    }
}
