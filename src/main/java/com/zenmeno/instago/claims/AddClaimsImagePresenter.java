/*
 * Sends claim images to the server, fetches the images a claim already has, and reports each
 * result to the view. An upload round starts one request per file not yet marked UPLOAD_SUCCESS,
 * all at once, and each callback reports its file's index in the list it was given. Every callback
 * of the round shares count and needUp, which tell when the last request has answered; that
 * triggers uploadAll. A session timeout on either request logs the user out on the main thread.
 */
package com.zenmeno.instago.claims;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaseResult;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddClaimsImagePresenter extends BasePresenter<AddClaimsImageContract.View> implements AddClaimsImageContract.Presenter {
    private NetManager netManager;
    private Context context;
    /**
     * count is the number of callbacks received in the current round and needUp the number of
     * requests sent; both are reset at the start of each round.
     */
    private int count=0;
    private int needUp=0;

    public AddClaimsImagePresenter(AddClaimsImageContract.View view, NetManager netManager, Context context) {
        super(view);
        this.netManager = netManager;
        this.context=context;
    }

    @Override
    public void uploadImages(UploadClaimImagesRequest request, List<AddClaimsImageActivity.ImageUpLoadInfo> files) {
        count=0;
        needUp=0;
        for (AddClaimsImageActivity.ImageUpLoadInfo upLoadInfo:files) {
            if (upLoadInfo.status != AddClaimsImageActivity.ImageUpLoadInfo.UPLOAD_SUCCESS) {
                needUp++;
            }
        }

        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).status != AddClaimsImageActivity.ImageUpLoadInfo.UPLOAD_SUCCESS) {
                // finalI is the position in files, not among the pending entries: with entries 0
                // and 2 pending, the callbacks report 0 and 2.
                final int finalI = i;
                netManager.uploadClaimImages(ServerApi.Api.CLAIM_UPLOAD_CLAIMIMAGES, request,
                        files.get(i).imgFile, new JsonCallback<BaseResult>(BaseResult.class) {
                    @Override
                    public void onSuccess(BaseResult result, Call call, Response response) {
                        // A reply with a nonzero errcode counts as a failure for that file, the
                        // same as a network error.
                        if (result.getErrcode() == 0) {
                            mvpView.uploadOneSuccess(finalI);
                        } else {
                            mvpView.uploadOneFail(finalI, String.valueOf(result.getErrcode()), "");
                        }
                        // Both the success and error paths count, so uploadAll fires once, when
                        // the last pending request answers. If no entry is pending, no request is
                        // sent and uploadAll never fires.
                        count++;
                        if(count==needUp){
                            mvpView.uploadAll();
                        }
                    }

                    // loginOutDate itself does not raise count; the user is logged out instead.
                    @Override
                    public void loginOutDate() {
                        ((AddClaimsImageActivity)context).runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                // context is cast to AddClaimsImageActivity, so this path needs
                                // that activity as its context.
                                LonginOut.exit((AddClaimsImageActivity)context);
                            }
                        });
                    }

                    @Override
                    public void onErrors(String errcode, String errMessage) {
                        super.onErrors(errcode, errMessage);
                        mvpView.uploadOneFail(finalI,errcode,errMessage);
                        count++;
                        if(count==needUp){
                            mvpView.uploadAll();
                        }
                    }
                });
            }
        }
    }

    /**
     * A null result reaches no view method, so the view is told of neither success nor failure.
     */
    public void loadBeforeImgs(ShowImgsRequest request){
        netManager.getClaimImages(ServerApi.Api.CLAIM_GETIMGS, request, new JsonCallback<ShowImgsResult>(ShowImgsResult.class) {
            @Override
            public void onSuccess(ShowImgsResult result, Call call, Response response) {
                if(result!=null) {
                    mvpView.loadBeforeImgsSuccess(result);
                }
            }

            @Override
            public void loginOutDate() {
                ((AddClaimsImageActivity)context).runOnUiThread(new Runnable(){
                    @Override
                    public void run(){
                        LonginOut.exit((AddClaimsImageActivity)context);
                    }
                });
            }

            @Override
            public void onErrors(String errcode, String errMessage) {
                // super.onErrors runs before the view is told.
                super.onErrors(errcode, errMessage);
                mvpView.loadBeforeImgsFail(errcode,errMessage);
            }
        });
    }
}
