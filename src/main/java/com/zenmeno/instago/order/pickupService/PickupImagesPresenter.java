/*
 * Carries the photo screen's network calls through NetManager: one request fetches the photos
 * already stored for an order and type, another posts one batch of files. Each JsonCallback
 * forwards its outcome to mvpView. A fetched list goes to loadOldImgsSuccess, a batch result goes
 * to uploadOneListSuccess or uploadOneFail tagged with the batch index, and an expired session
 * goes to loginOutDate.
 */
package com.zenmeno.instago.order.pickupService;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaseResult;
import com.zenmeno.instago.order.orderCheckImage.ImageUpLoadInfo;
import com.zenmeno.instago.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PickupImagesPresenter extends BasePresenter<PickupImagesContract.View> implements PickupImagesContract.Presenter {
    private NetManager netManager;
    private int count;
    private Context mContext;

    private int needUp;
    public PickupImagesPresenter(PickupImagesContract.View view, NetManager netManager, Context mContext) {
        super(view);
        this.netManager = netManager;
        this.mContext = mContext;
    }

    @Override
    public void loadOldImageList(String drivingOrderId,String type) {
        netManager.getData(ServerApi.Api.PICKUP_DOWN_IMAGES, "drivingOrderId", drivingOrderId, "missionDaijiaPicType", type,
                new JsonCallback<PickupDownImgsResponse>(PickupDownImgsResponse.class) {
                    @Override
                    public void loginOutDate() {
                        mvpView.loginOutDate();
                    }

                    @Override
                    public void onSuccess(PickupDownImgsResponse pickupDownImgsResponse, Call call, Response response) {
                        LogUtils.e("loadOldImageList-Success");
                        if (pickupDownImgsResponse != null && pickupDownImgsResponse.getData() != null) {
                            mvpView.loadOldImgsSuccess(pickupDownImgsResponse.getData());
                        }
                    }

                    @Override
                    public void onErrors(String errcode, String erroMessage) {
                        super.onErrors(errcode, erroMessage);
                        mvpView.requestError(errcode, erroMessage);
                    }
                });
    }

    @Override
    public void uploadImages(final int posi, int need, String orderId,String type, List<ImageUpLoadInfo> list) {
        // Items already marked UPLOAD_SUCCESS are skipped, so only files not yet confirmed are sent.
        final List<File> fileList = new ArrayList<>();
        for(int i =0;i<list.size();i++) {
            ImageUpLoadInfo upLoadInfo = list.get(i);
            if (upLoadInfo.status != ImageUpLoadInfo.UPLOAD_SUCCESS) {
                fileList.add(upLoadInfo.imgFile);
            }
        }
        // The order id and type travel in this object alongside fileList, with "files" as the name
        // passed for the files.
        upPickupImgsRequest controlImgsRequest = new upPickupImgsRequest(orderId, type);

        netManager.uploadDRIVING(ServerApi.Api.PICKUP_UP_IMAGES, "files", controlImgsRequest, fileList,
                new JsonCallback<BaseResult>(BaseResult.class) {
                    @Override
                    public void loginOutDate() {
                        mvpView.loginOutDate();
                    }

                    @Override
                    public void onSuccess(BaseResult o, Call call, Response response) {
                        if (o == null) {
                            return;
                        }
                        // Only errcode 0 reports success; a null body or any other code calls
                        // nothing on the view.
                        if (o.getErrcode() == 0) {
                            mvpView.uploadOneListSuccess(posi);
                        }
                    }

                    @Override
                    public void onErrors(String errcode, String erroMessage) {
                        super.onErrors(errcode, erroMessage);
                        // posi is passed through so the activity marks the right slice of upList
                        // as failed.
                        mvpView.uploadOneFail(posi,errcode,erroMessage);

                    }
                });
    }






    /**
     * Holds the order id and photo type sent with each batch.
     */
    class upPickupImgsRequest {
        private String drivingOrderId;
        private String missionDaijiaPicType;

        public upPickupImgsRequest(String drivingOrderId, String missionDaijiaPicType) {
            this.drivingOrderId = drivingOrderId;
            this.missionDaijiaPicType = missionDaijiaPicType;
        }
    }

}
