/*
 * Makes the network calls for the photo screen and reports each result to the View. The image
 * query sends a reply that has data to initImagesSuccess and any other reply to requestError.
 * uploadImages sends each file that is not yet uploaded in a request of its own. Both success and
 * error callbacks advance a shared counter, and when it reaches the number of pending files the
 * View gets uploadAll for the same tag.
 */
package com.zenmeno.instago.order.orderCheckImage;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CarImageUploadRequest;
import com.zenmeno.instago.net.request.SelectVehPicRequest;
import com.zenmeno.instago.net.result.BaseResult;
import com.zenmeno.instago.net.result.SelectVehPicResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderCheckImagePresenter extends BasePresenter<OrderCheckImageContract.View> implements OrderCheckImageContract.Presenter{

    private Context context;
    private NetManager netManager;
    /**
     * count and needUp are reset at the start of each uploadImages call and read by its callbacks,
     * so an upload started before earlier callbacks finish shares the same counters.
     */
    private int count;
    private int needUp;

    public OrderCheckImagePresenter(OrderCheckImageContract.View mView, NetManager netManager, Context context){
        super(mView);
        this.netManager = netManager;
        this.context = context;
    }

    /**
     * 查询已上传的车辆图片
     * @param orderNo
     */
    @Override
    public void initOrderImageList(String orderNo) {
        SelectVehPicRequest selectVehPicRequest = new SelectVehPicRequest(orderNo);
        netManager.getPostData(ServerApi.Api.SELECTVEHICLEPIC, selectVehPicRequest, new JsonCallback<SelectVehPicResponse>(SelectVehPicResponse.class) {
            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onSuccess(SelectVehPicResponse selectVehPicResponse, Call call, Response response) {
                // A response with null data is reported to the View as an error, so the loading
                // dialog is dismissed.
                if (selectVehPicResponse.getData() != null) {
                    mvpView.initImagesSuccess(selectVehPicResponse);
                } else {
                    mvpView.requestError("", "");
                }
            }

            @Override
            public void onErrors(String errCode, String msg) {
                super.onErrors(errCode, msg);
                mvpView.requestError(errCode,msg);
            }
        });
    }


    /**
     * 逐张上传尚未上传成功的图片
     * @param fgTag
     * @param request
     * @param fileList
     */
    @Override
    public void uploadImages(final String fgTag, final CarImageUploadRequest request, List<ImageUpLoadInfo> fileList) {
        count = 0;
        needUp = 0;
        final List<File> imageFiles = new ArrayList<>();

        //获取需要上传的图片数量
        for (ImageUpLoadInfo info : fileList) {
            if (info.status != ImageUpLoadInfo.UPLOAD_SUCCESS) {
                needUp++;
            }
        }

        for (int i=0;i<fileList.size();i++) {
            if (fileList.get(i).status != ImageUpLoadInfo.UPLOAD_SUCCESS) {
                imageFiles.add(fileList.get(i).imgFile);
            }else{
                // An entry that is already uploaded sends nothing, and clearing here keeps
                // imageFiles empty for the next entry.
                imageFiles.clear();
                continue;
            }
            // position is the index in fileList, not in imageFiles, so the View can mark the right
            // entry.
            final int position = i;
            netManager.uploadDRIVING(ServerApi.Api.MULTIPLEFILEUPLOAD, "files", request, imageFiles, new JsonCallback<BaseResult>(BaseResult.class) {
                @Override
                public void onSuccess(BaseResult result, Call call, Response response) {
                    mvpView.uploadOneSuccess(fgTag,position);//success
                    count++;
                    if (count == needUp) {
                        mvpView.uploadAll(fgTag);
                    }
                }

                @Override
                public void loginOutDate() {
                    mvpView.loginOutDate();
                }

                @Override
                public void onErrors(String errCode, String msg) {
                    super.onErrors(errCode, msg);
                    mvpView.uploadOneFail(fgTag,position,errCode,msg);
                    // A failure also counts toward needUp, so uploadAll means every pending file
                    // has answered, not that all of them succeeded.
                    count++;
                    if (count == needUp) {
                        mvpView.uploadAll(fgTag);
                    }
                }
            });
            // Emptied after each send, so imageFiles holds exactly one file whenever a request is
            // issued.
            imageFiles.clear();
        }
    }
}
