/*
 * Backs the vehicle-info completion screen: it fetches the color list, the city list and one
 * vehicle's details, and uploads the filled-in info together with image files. Each call goes
 * through NetManager with an anonymous JsonCallback. Every outcome first calls closeLoadingView
 * with a per-request code (-1 commit, 0 colors, 1 cities, 2 detail) so the view knows which
 * loading state to clear. Only then is the result, the login expiry or the error forwarded to
 * mvpView.
 */
package com.zenmeno.instago.carinfoSimple;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.carInfo.VehicleAreaListBean;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.home.NullBaseResponse;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CompleteCarInfoPresenter extends BasePresenter<CompleteCarInfoContract.View>
        implements CompleteCarInfoContract.Presenter {
    private NetManager netManager;
    private Context context;

    public CompleteCarInfoPresenter(NetManager netManager, CompleteCarInfoContract.View view) {
        super(view);
        this.netManager = netManager;
        this.context = context;
    }

    @Override
    public void commit(String goloVehId, String vehicleColorId, String vehicleSeatNum, String carmodel,
                       String longitude, String latitude, String address, String activityScope,
                       String vehicleSeatDisplayName, List<File> files) {
        // Arguments pass straight through in the same order; the request class stores carmodel as
        // vehicleGasolineModel, vehicleColorId as vehColorId and vehicleSeatDisplayName as
        // vehPicSeat.
        SimpleCarInfoRequest request = new SimpleCarInfoRequest(goloVehId, vehicleColorId, vehicleSeatNum, carmodel, longitude, latitude, address, activityScope, vehicleSeatDisplayName);

        // The files go up with the request in a single upload call, with "driverIMG" as the part
        // name argument; files is passed on as given, with no empty or null check here.
        netManager.uploadDRIVING(ServerApi.Api.POST_NEW_COMMIT_CARINFO, "driverIMG", request, files, new JsonCallback<NullBaseResponse>(NullBaseResponse.class) {
            @Override
            public void onSuccess(NullBaseResponse result, Call call, Response response) {
                // closeLoadingView(-1) runs before commitSuccess, so the loading view is already
                // cleared when the success handler runs.
                mvpView.closeLoadingView(-1);
                mvpView.commitSuccess();
            }

            @Override
            public void loginOutDate() {
                mvpView.closeLoadingView(-1);
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String errors) {
                // super.onErrors runs before the view is told, as in the other three requests.
                super.onErrors(errorCode, errors);
                mvpView.closeLoadingView(-1);
                mvpView.onFailure(errorCode, errors);
            }
        });
    }

    @Override
    public void getColors() {
        // Colors are fetched with getPostData and an empty Object body, while the city and detail
        // requests use getData.
        netManager.getPostData(ServerApi.Api.GET_CAR_COLORS, new Object(), new JsonCallback<ColorData>(ColorData.class) {
            @Override
            public void onSuccess(ColorData result, Call call, Response response) {
                mvpView.closeLoadingView(0);
                mvpView.getColorsSuccess(result);
            }

            @Override
            public void loginOutDate() {
                mvpView.closeLoadingView(0);
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String errors) {
                super.onErrors(errorCode, errors);
                mvpView.closeLoadingView(0);
                mvpView.onFailure(errorCode, errors);
            }
        });
    }

    @Override
    public void getCities() {
        netManager.getData(ServerApi.Api.TEANTCITYLIST, new Object(), new JsonCallback<VehicleAreaListBean>(VehicleAreaListBean.class) {
            @Override
            public void onSuccess(VehicleAreaListBean result, Call call, Response response) {
                mvpView.closeLoadingView(1);
                mvpView.getCitiesResult(result);
            }

            @Override
            public void loginOutDate() {
                mvpView.closeLoadingView(1);
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String errors) {
                super.onErrors(errorCode, errors);
                mvpView.closeLoadingView(1);
                mvpView.onFailure(errorCode, errors);
            }
        });

    }

    @Override
    public void getCarInfoDetail(String id) {
        // Only the id is filled in; the other twelve request fields are sent as empty strings.
        GetCarInfoRequset carInfoRequset = new GetCarInfoRequset(id, "", "", "", "", "", "", "", "", "", "", "", "");
        netManager.getData(ServerApi.Api.GET_VEHICL_INFO, carInfoRequset, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void onSuccess(CarInfoData result, Call call, Response response) {
                // Only a non-null result is logged, clears loading state 2 and reaches
                // getCarInfoDetailSuccess.
                if (result != null) {
                    LogUtils.i("获取车辆详情成功 ： " + result.toString());
                    mvpView.closeLoadingView(2);
                    mvpView.getCarInfoDetailSuccess(result);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.closeLoadingView(2);
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String errors) {
                super.onErrors(errorCode, errors);
                mvpView.closeLoadingView(2);
                mvpView.onFailure(errorCode, errors);
            }
        });
    }
}
