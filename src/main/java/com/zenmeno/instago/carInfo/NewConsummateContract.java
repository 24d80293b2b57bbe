/*
 * Declares the callbacks a vehicle-details screen implements and the five operations its presenter
 * offers: one save of plain fields and four uploads of image lists, all keyed by goloVehId. Each
 * operation has its own success callback on View. loginOutDate and requestError are shared by all
 * of them.
 */
package com.zenmeno.instago.carInfo;

import com.zenmeno.instago.net.result.CarInfoData;

import java.io.File;
import java.util.List;

public interface NewConsummateContract {
    interface View<Presenter>{
        void loginOutDate();
        void getCarInfoDetail(CarInfoData carInfoData);
        /**
         * Receives the server's error code and message unchanged from each request's onErrors
         * handler.
         */
        void requestError(String errorCode, String erroMessage);
        void uploadBasicInfoSuccess();
        void uploadDrvingSuccess();
        void uploadSafeSuccess();
        void uploadCarImageSuccess();
        void uploadEscrowImageSuccess();
    }
    interface Presenter{
        //上传基本车辆信息
        void uploadBasicInfo(String goloVehId, String vehicleSeatNum, String vehicleGasolineModel, String longitude, String latitude, String address, String activityScope);
        //上传行驶证图片
        void uploadDrivingLicense(String goloVehId, List<File> images,String vehPicSeat);
        //上传保险照片
        void uploadInsurance(String goloVehId, List<File> images,String vehPicSeat);
        //上传车辆照片
        void uploadCarsImages(String goloVehId, List<File> images,String vehPicSeat);
        //上传代管照片
        void uploadEscrowImage(String goloVehId, List<File> images);
    }
}
