/*
 * Sends a vehicle id and three license image files to the SAVEVEHICLEFORQR endpoint through the
 * injected NetManager and reports the outcome to the view. The response body is parsed only as
 * Object and then ignored, so any success just calls uploadSuccess. On an error, the base
 * callback's own handling runs first, and then the server code and message go to uploadFail. Each
 * call to uploadDrivingLicense starts its own request, with no check for one already in flight.
 */
package com.velneria.activity.main.genQR;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class UploadDLPresenter extends BasePresenter<UploadDLContract.View> implements UploadDLContract.Presenter {

    private NetManager netManager;
    private Context context;

    public UploadDLPresenter(UploadDLContract.View view, NetManager mNetManager, Context context) {
        super(view);
        this.netManager = mNetManager;
        this.context = context;
    }

    @Override
    public void uploadDrivingLicense(String vehicleId, File positiveFIle, File negativeFile, File viceFile){

        // The files are passed in the order given, which the contract names front, back and copy.
        netManager.uploadImagesForQR(ServerApi.Api.SAVEVEHICLEFORQR, vehicleId, positiveFIle, negativeFile, viceFile,
                new JsonCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object data, Call call, Response response) {
                        mvpView.uploadSuccess();
                    }

                    @Override
                    public void loginOutDate() {

                    }

                    @Override
                    public void onErrors(String errorCode, String errorMsg) {
                        // The superclass runs before the view is told, so its handling of the
                        // error comes first.
                        super.onErrors(errorCode, errorMsg);
                        mvpView.uploadFail(errorCode, errorMsg);
                    }
                });
    }

}
