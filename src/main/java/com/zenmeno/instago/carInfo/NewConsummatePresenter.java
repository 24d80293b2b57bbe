/*
 * Sends a vehicle's details and photo sets to the server through NetManager and reports each
 * outcome to the view passed in at construction. Every method builds a request object and hands
 * it, with a JsonCallback, to a NetManager call. That callback then routes to the view: a non-null
 * parsed result triggers the operation's own success method, an expired login triggers
 * loginOutDate, and errors go to requestError after the base handler runs. A null result produces
 * no view call at all. Calls are asynchronous and independent, and the presenter keeps no record
 * of which uploads have finished.
 */
package com.zenmeno.instago.carInfo;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CommitDrivingImageRequest;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.request.SaveVehinfoBaseRequest;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.net.result.SaveCarInfoBaseResult;
import com.zenmeno.instago.utils.LogUtils;
import com.vondear.rxtool.RxLogTool;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewConsummatePresenter extends BasePresenter<NewConsummateContract.View> implements NewConsummateContract.Presenter{
    private NetManager netManager;
    private Context context;
    public NewConsummatePresenter(NewConsummateContract.View mvpView,NetManager netManager,Context context) {
        super(mvpView);
        this.netManager = netManager;
        this.context = context;
        initConsummateProgress();
    }

    private void initConsummateProgress() {
    }

    /**
     * Fetches the saved details for one vehicle. Only goloVehId carries a value; the other twelve
     * request fields are passed as empty strings.
     */
    public void initCarInfo(String goloVehId) {
        GetCarInfoRequset getCarInfoRequset = new GetCarInfoRequset(goloVehId,"","","","","","","","","","","","");
        // Goes through NetManager.getData, while the basic-info save below uses getPostData.
        netManager.getData(ServerApi.Api.GET_VEHICL_INFO, getCarInfoRequset, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void onSuccess(CarInfoData carInfoData, Call call, Response response) {
                // A null parse result is dropped without telling the view, so the caller gets
                // neither success nor error for that request.
                if(carInfoData!=null){
                    LogUtils.i("获取车辆详情成功 ： "+carInfoData.toString());
                    mvpView.getCarInfoDetail(carInfoData);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                // Base handling runs first, then the view receives the same code and message.
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }

        });
    }

    @Override
    public void uploadBasicInfo(String goloVehId, String vehicleSeatNum, String vehicleGasolineModel, String longitude, String latitude, String address, String activityScope) {
        RxLogTool.e("上传车辆基本信息！！！！");
        // The seven arguments are placed into the request in the order received, with no checks on
        // empty or null values.
        final SaveVehinfoBaseRequest saveVehinfoBaseRequest = new SaveVehinfoBaseRequest(goloVehId, vehicleSeatNum, vehicleGasolineModel, longitude, latitude, address, activityScope);
        netManager.getPostData(ServerApi.Api.SAVEVEHBASEINFO, saveVehinfoBaseRequest, new JsonCallback<SaveCarInfoBaseResult>(SaveCarInfoBaseResult.class) {
            @Override
            public void onSuccess(SaveCarInfoBaseResult saveCarInfoBaseResult, Call call, Response response) {
                // Any non-null result counts as success; its fields are not inspected.
                if(saveCarInfoBaseResult!=null){
                    mvpView.uploadBasicInfoSuccess();
                }
            }
            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }
            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void uploadDrivingLicense(String goloVehId, List<File> images,String vehPicSeat) {
        RxLogTool.e("上传驾驶证图片！！！！");
        // The same request type serves the driving-licence, insurance and car-photo uploads, and
        // vehPicSeat travels alongside goloVehId.
        final CommitDrivingImageRequest commitDrivingImageRequest = new CommitDrivingImageRequest(goloVehId,vehPicSeat);
        // uploadDRIVING takes a part name for the files. This call passes driverIMG, and the
        // insurance upload passes safeIMG to the same method with a different endpoint.
        netManager.uploadDRIVING(ServerApi.Api.SAVEVEHINFODRIVING, "driverIMG",commitDrivingImageRequest, images, new JsonCallback<SaveCarInfoBaseResult>(SaveCarInfoBaseResult.class) {
            @Override
            public void onSuccess(SaveCarInfoBaseResult saveCarInfoBaseResult, Call call, Response response) {
                if(saveCarInfoBaseResult!=null){
                    mvpView.uploadDrvingSuccess();
                    RxLogTool.e("上传成功");

                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void uploadInsurance(String goloVehId, List<File> images,String vehPicSeat) {
        RxLogTool.e("上传保险图片！！！！");
        final CommitDrivingImageRequest commitDrivingImageRequest = new CommitDrivingImageRequest(goloVehId,vehPicSeat);
        // Differs from the driving-licence upload only in the endpoint, the file part name, the
        // log text and the success callback.
        netManager.uploadDRIVING(ServerApi.Api.SAVEVEHINFOSAFE,"safeIMG", commitDrivingImageRequest, images, new JsonCallback<SaveCarInfoBaseResult>(SaveCarInfoBaseResult.class) {
            @Override
            public void onSuccess(SaveCarInfoBaseResult saveCarInfoBaseResult, Call call, Response response) {
                if(saveCarInfoBaseResult!=null){
                    RxLogTool.e("上传成功");
                    mvpView.uploadSafeSuccess();
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void uploadCarsImages(String goloVehId, List<File> images,String vehPicSeat) {
        RxLogTool.e("上传车辆图片！！！！");
        final CommitDrivingImageRequest commitDrivingImageRequest = new CommitDrivingImageRequest(goloVehId,vehPicSeat);
        // uploadCarImages takes no part name, unlike uploadDRIVING.
        netManager.uploadCarImages(ServerApi.Api.SAVEVEHINFOPHOTO, commitDrivingImageRequest, images, new JsonCallback<SaveCarInfoBaseResult>(SaveCarInfoBaseResult.class) {
            @Override
            public void onSuccess(SaveCarInfoBaseResult saveCarInfoBaseResult, Call call, Response response) {
                if(saveCarInfoBaseResult!=null){
                    mvpView.uploadCarImageSuccess();
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void uploadEscrowImage(String goloVehId, List<File> images) {
        RxLogTool.e("上传代管协议图片！！！！");
        // Uses the one-argument constructor, so no vehPicSeat is sent for the escrow images.
        final CommitDrivingImageRequest commitDrivingImageRequest = new CommitDrivingImageRequest(goloVehId);
        netManager.uploadEscrowImages(ServerApi.Api.UPLOADESCROWIMAGE, commitDrivingImageRequest, images, new JsonCallback<SaveCarInfoBaseResult>(SaveCarInfoBaseResult.class) {
            @Override
            public void onSuccess(SaveCarInfoBaseResult saveCarInfoBaseResult, Call call, Response response) {
                if(saveCarInfoBaseResult!=null){
                    mvpView.uploadEscrowImageSuccess();
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }
}
