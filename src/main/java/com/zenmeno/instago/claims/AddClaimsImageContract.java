/*
 * Callbacks between the claim image screen and its presenter: the presenter reports loads of
 * existing images and per-file upload results, and uploadImages starts one upload round.
 */
package com.zenmeno.instago.claims;

import java.util.List;

public interface AddClaimsImageContract {
    public interface View<Presenter>{
        public void loadBeforeImgsSuccess(ShowImgsResult result);

        public void loadBeforeImgsFail(String errcode, String errMessage);

        public void uploadAll();

        public void uploadOneFail(int index,String errcode,String errMessage);

        public void uploadOneSuccess(int index);
    }

    public interface Presenter{
        public void uploadImages(UploadClaimImagesRequest request, List<AddClaimsImageActivity.ImageUpLoadInfo> files);
    }
}
