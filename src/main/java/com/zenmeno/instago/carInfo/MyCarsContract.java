package com.zenmeno.instago.carInfo;

import com.zenmeno.instago.net.result.UserCarListResponse;

/**
 * The user's cars and the check whether a car exists.
 */
public interface MyCarsContract {

    interface Presenter {
        void getMyCarList();

        void getVehicleExist(String goloVehId);
    }

    interface View {
        void getCarListSuccess(UserCarListResponse response);

        void loginOut();

        void requestErrors(String erroCode, String erroMessage);
    }
}
