/*
 * Fetches one car's details and submits a car's data for audit, passing each outcome to the view
 * held in mvpView, which is inherited from BasePresenter. Both methods build a request from the
 * car id and hand it to the shared NetManager. They supply a JsonCallback that parses the reply
 * into a typed result. The callback routes success, expired-login and error events to the matching
 * view method. The two calls do not depend on each other, so either may be made first.
 */
package com.zenmeno.instago.carInfo;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CarInfoCommitAuditRequest;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.result.BaseResult;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 完善资料的调度，获取每一步需要的数据
 */
public class NewConsummateProgressPresenter extends BasePresenter<NewConusmmateProgressContract.View> implements NewConusmmateProgressContract.Presenter {
    private NetManager netManager;
    private Context context;

    public NewConsummateProgressPresenter(NewConusmmateProgressContract.View view, NetManager netManager, Context context) {
        super(view);
        this.netManager = netManager;
        this.context = context;
    }

    @Override
    public void initCarInfo(String carId) {

        // Only the car id is given; the other twelve constructor arguments are passed as empty
        // strings.
        GetCarInfoRequset getCarInfoRequset = new GetCarInfoRequset(carId, "", "", "", "", "", "", "", "", "", "", "", "");
        // The details are read with getData, while commitAudit sends its request with getPostData.
        netManager.getData(ServerApi.Api.GET_VEHICL_INFO, getCarInfoRequset, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void onSuccess(CarInfoData data, Call call, Response response) {
                // A null parsed result is dropped without notice, so in that case the view gets
                // neither the details nor an error.
                if (data != null) {
                    LogUtils.i("获取车辆详情成功 ： " + data.toString());
                    mvpView.getCarInfoDetail(data);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String e, String errorString) {
                // The base JsonCallback handling runs first, then the view receives the same e and
                // errorString.
                super.onErrors(e, errorString);
                mvpView.requestError(e, errorString);
            }
        });
    }

    /**
     * 提交车辆资料审核
     */
    @Override
    public void commitAudit(String carId) {
        // The audit request carries nothing but the car id.
        CarInfoCommitAuditRequest carInfoCommitAuditRequest = new CarInfoCommitAuditRequest(carId);
        netManager.getPostData(ServerApi.Api.VEHINFOSUBMITAUDIT, carInfoCommitAuditRequest, new JsonCallback<BaseResult>(BaseResult.class) {

            @Override
            public void onSuccess(BaseResult data, Call call, Response response) {
                // The BaseResult body is not checked here, so every onSuccess is reported to the
                // view as a completed submission.
                mvpView.commitSuccess();
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String e, String errorString) {
                super.onErrors(e, errorString);
                mvpView.requestError(e, errorString);
            }
        });
    }
}
