/*
 * Declares the two sides of the car-list screen: the presenter loads the car list, one car's
 * details and start/stop rent settings, and the view receives success, error and expired-login
 * callbacks.
 */
package com.zenmeno.instago.car.carsManage;

import com.zenmeno.instago.net.result.CarInfoData;
import com.velneria.activity.main.home.HotCarsBean;

public interface MineCarContract {
    interface Presenter {
        void initMineCarListStatus(CarRequest request);

        void getCarDetail(String carId);

        void startStopRentSetting(String id, int state, String date);
    }

    interface View<Presenter> {
        void requestError(String code, String msg);
        void initCarStatusSuccess(HotCarsBean bean);
        void getCarDetailSuccess(CarInfoData carInfoData);
        void startStopRentSuccess();
        void loginOutDate();
    }


}
