/*
 * Sends two image files to the server through NetManager and passes the outcome to the view. Both
 * requests carry ServerApi.GOLO_USER_ID. uploadImage posts to the driving-photo endpoint and
 * treats any parsed response as success, calling successView3. uploadOCR posts to the OCR endpoint
 * and checks the returned error code, calling successView2 or failView. In both paths, session
 * expiry goes to loginOutDate and errors from onErrors go to requestError.
 */
package com.zenmeno.instago.authentication;

import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.DriverFileUploadRequest;
import com.zenmeno.instago.net.result.BaseResponse;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class DriverUploadPresenter extends BasePresenter<DriverUploadContract.View> implements DriverUploadContract.Presenter {
    private NetManager netManager;

    public DriverUploadPresenter(DriverUploadContract.View view, NetManager netManager) {
        super(view);
        this.netManager = netManager;
    }

    @Override
    public void uploadImage(File file, File file2) {
        DriverFileUploadRequest request = new DriverFileUploadRequest(ServerApi.GOLO_USER_ID);
        // The response body is not inspected here: any call to onSuccess counts as a completed
        // upload.
        netManager.uploadDriverLicense(ServerApi.Api.UPLOADDRIVINGPHOTO, request, file, file2, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
               mvpView.successView3();
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                // The base handler runs first, and then the view receives the same code and
                // message.
                super.onErrors(errorCode, msg);
                mvpView.requestError(errorCode, msg);
            }
        });
    }

    @Override
    public void uploadOCR(File file, File file2) {
        DriverFileUploadRequest request = new DriverFileUploadRequest(ServerApi.GOLO_USER_ID);
        netManager.uploadDriverLicense(ServerApi.Api.UPLOAD_OCR_DRIVER, request, file, file2, new EmptyJsonCallback() {
            @Override
            public void onSuccess(com.garsanex.dependencieslib.net.callback.ErrorResponse errorResponse, Call call, Response response) {
                // A null body leads to no view call at all.
                if (errorResponse != null) {
                    // The server marks success with the string code "0". Any other code, including
                    // a null one, goes to failView together with the server's message.
                    if ("0".equals(errorResponse.getErrorCode())) {
                        //成功
                        mvpView.successView2();
                    } else {
                        mvpView.failView(errorResponse.getErrorCode(), errorResponse.getMessage());
                    }
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                super.onErrors(errorCode, msg);
                mvpView.requestError(errorCode, msg);
            }
        });
    }
}
