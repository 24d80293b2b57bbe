/*
 * Splits the pickup-photo screen into a presenter that loads and uploads an order's photos and a
 * view that receives the per-batch results.
 */
package com.zenmeno.instago.order.pickupService;

import com.zenmeno.instago.order.orderCheckImage.ImageUpLoadInfo;

import java.util.List;

public interface PickupImagesContract {
    interface Presenter {
        void loadOldImageList(String orderId,String type);
        /**
         * posi identifies the batch and comes back unchanged in the view's upload callbacks.
         */
        void uploadImages(int posi,int need, String orderId, String type, List<ImageUpLoadInfo> uploadInfoList);
    }

    interface View{
        void uploadOneSuccess(int posi);
        void requestError(String errcode,String errMessage);
        void loginOutDate();

        void loadOldImgsSuccess(List<String> oldImgs);

        void hasUploadAll();


        void uploadOneFail(int posi, String errcode, String errMessage);

        void uploadOneListSuccess(int posi);
    }

}
