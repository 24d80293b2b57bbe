/*
 * Declares the view callbacks for car info results, errors and logout, and the presenter actions
 * for loading and committing car info.
 */
package com.zenmeno.instago.carInfo;

import com.zenmeno.instago.net.result.CarInfoData;

/**
 * 车辆信息Contract层接口定义
 */
public interface ConsummateContract {

    interface View<Presenter>{

        void getCarInfoDetail(CarInfoData dataResult);

        void requestError(String errorCode, String message);

        void loginOut();
    }

    interface Presenter{

        void initCarInfo(String goloVehicleID);

        void commitCarInfo();

    }

}
