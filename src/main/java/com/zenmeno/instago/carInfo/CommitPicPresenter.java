/*
 * Turns the photo screen's submit into one network call. The four vehicle fields form a
 * SaveVehicleInfoRequest, and the three file lists go with it to NetManager.commitVehicle at
 * SAVE_VEHICLE_INFO. The JsonCallback answers the view: commitSuccess with the returned string on
 * success, loginOut when the session is reported expired, and requestError with the code and
 * message on failure.
 */
package com.zenmeno.instago.carInfo;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.SaveVehicleInfoRequest;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CommitPicPresenter extends BasePresenter<CommitPICContract.View> implements CommitPICContract.Presenter {
    private NetManager netManager;
    public CommitPicPresenter(CommitPICContract.View mvpView, NetManager netManager) {
        super(mvpView);
        this.netManager = netManager;
    }

    @Override
    public void commitPic(String goloVehId, String vehEngineNo, String vehicleSeatNum,
                          String vehicleGasolineModel, List<File> fonts, List<File> backs,
                          List<File> carImagess) {
        // The request carries only the text fields. The files go separately as three lists, and
        // their argument order decides which list is licence front, licence back and car photos.
        SaveVehicleInfoRequest request = new SaveVehicleInfoRequest(
                goloVehId, vehEngineNo, vehicleSeatNum, vehicleGasolineModel
        );


        // 提交 图片文件
        netManager.commitVehicle(ServerApi.Api.SAVE_VEHICLE_INFO,
                request,
                fonts,   // 行驶证正面
                backs,   // 行驶证 反面
                carImagess, // 车辆相片 文件数组
                new JsonCallback<String>(String.class) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        mvpView.commitSuccess(data);
                    }

                    @Override
                    public void loginOutDate() {
                        mvpView.loginOut();
                    }

                    @Override
                    public void onErrors(String code, String message) {
                        // The base JsonCallback.onErrors still runs before the view receives the
                        // code and message.
                        super.onErrors(code, message);
                        mvpView.requestError(code, message);
                    }
                });
    }

}
