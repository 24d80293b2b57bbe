package com.zenmeno.instago.carinfoSimple;

import com.zenmeno.instago.carInfo.VehicleAreaListBean;
import com.zenmeno.instago.net.result.CarInfoData;

import java.io.File;
import java.util.List;

/**
 * MVP contract for completing a vehicle's basic information.
 */
public class CompleteCarInfoContract {
    interface Presenter {
        /**
         * 提交车辆信息
         *
         * @param goloVehId
         * @param vehicleColorId         车辆颜色id
         * @param vehicleSeatNum
         * @param carmodel
         * @param longitude              经度
         * @param latitude               纬度
         * @param address                地址
         * @param activityScope          活动区域(车辆城市)
         * @param vehicleSeatDisplayName 内饰类型
         * @param files
         */
        void commit(String goloVehId, String vehicleColorId, String vehicleSeatNum, String carmodel,
                    String longitude, String latitude, String address, String activityScope,
                    String vehicleSeatDisplayName, List<File> files);

        /**
         * 获取所有颜色的数据
         */
        void getColors();

        /**
         * 获取城市列表
         */
        void getCities();

        /**
         * 获取车辆详情
         */
        void getCarInfoDetail(String id);
    }

    interface View {
        /**
         * 关闭加载框
         *
         * @param loadType
         */
        void closeLoadingView(int loadType);

        /**
         * 获取所有颜色列表
         *
         * @param result
         */
        void getColorsSuccess(ColorData result);

        /**
         * 获取城市列表
         *
         * @param result
         */
        void getCitiesResult(VehicleAreaListBean result);

        /**
         * token失效
         */
        void loginOutDate();

        /**
         * 失败回调
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        void onFailure(String errorCode, String errorMsg);

        /**
         * 获取车详情成功
         */
        void getCarInfoDetailSuccess(CarInfoData carInfo);

        /**
         * 提交成功
         */
        void commitSuccess();
    }
}
