/*
 * Splits the photo screen into a Presenter, which loads an order's pictures and uploads files for
 * a page named by fgTag, and a View that receives the results. Upload callbacks carry the tag and
 * the file's list position, and uploadAll comes once every pending file has answered.
 */
package com.zenmeno.instago.order.orderCheckImage;

import com.zenmeno.instago.net.request.CarImageUploadRequest;
import com.zenmeno.instago.net.result.SelectVehPicResponse;

import java.util.List;

public interface OrderCheckImageContract {

    interface Presenter {
        void initOrderImageList(String orderNo);

        void uploadImages(String fgTag, CarImageUploadRequest request, List<ImageUpLoadInfo> fileList);
    }

    interface View<Presenter> {
        void initImagesSuccess(SelectVehPicResponse selectVehPicResponse);

        void requestError(String errCode, String msg);

        void loginOutDate();

        void uploadOneSuccess(String fgTag,int position);

        void uploadOneFail(String fgTag, int position, String errCode, String message);

        void uploadAll(String fgTag);
    }
}
