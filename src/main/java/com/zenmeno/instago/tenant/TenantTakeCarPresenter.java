/*
 * Uploads a batch of car photos for an order and reports the result to the view. uploadImages
 * packs the user id, vehicle id, take-or-return flag and order number into a request. It passes
 * that request and the files to NetManager. The callback turns success into uploadSuccess and any
 * error into requestError.
 */
package com.zenmeno.instago.tenant;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CarImageUploadRequest;
import com.zenmeno.instago.net.result.BaseResult;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TenantTakeCarPresenter extends BasePresenter<TenantTakeCarContract.View>
        implements TenantTakeCarContract.Presenter {

    private NetManager manager;
    private Context context;

    public TenantTakeCarPresenter(TenantTakeCarContract.View mvpView, NetManager manager, Context
            context) {
        super(mvpView);
        this.manager = manager;
        this.context = context;
    }


    @Override
    public void uploadImages(String orderNo,List<File> mFiles, String mVehId, String takeOrReturnCar) {
        CarImageUploadRequest request = new CarImageUploadRequest(ServerApi.USER_ID,mVehId,takeOrReturnCar,orderNo);

        // All files travel in one request under the name "files", and the request object supplies
        // the remaining fields.
        manager.uploadDRIVING(ServerApi.Api.MULTIPLEFILEUPLOAD, "files",
                request, mFiles, new JsonCallback<BaseResult>(BaseResult.class){
                    @Override
                    public void onSuccess(BaseResult result, Call call, Response response) {

                        mvpView.uploadSuccess();

                    }

                    @Override
                    public void onErrors(String errorCode, String erroMessage) {
                        // The base handler runs first, then the view receives the same error code
                        // and message.
                        super.onErrors(errorCode, erroMessage);

                        mvpView.requestError(errorCode, erroMessage);
                    }

                    @Override
                    public void loginOutDate() {

                    }
                });
    }
}
