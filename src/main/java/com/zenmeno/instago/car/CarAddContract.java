/*
 * Pairs the add-car screen with its presenter: the presenter runs brand, power type, VIN upload
 * and submit requests.
 */
package com.zenmeno.instago.car;

import com.velneria.activity.car.VehicleAddVinImageResponse;

import java.io.File;
import java.util.List;

public interface CarAddContract {

    interface View{

        void getCarBrandsSuccess(List<VehicleBrand> brands);

        void submitSuccess(String vehicleId);

        void uploadSuccess(VehicleAddVinImageResponse response);

        void getPowerTypesSuccess(List<CarTypeInfoBean.PowerType> powerTypes);

        /**
         * Either failure path below replaces the success callback for a request.
         */
        void onErrors(int errorCode, String errorMsg);

        void loginOutDate();
    }

    interface Presenter{
        void getCarBrands();

        void uploadVinImage(File imgFile);

        void getPowerTypes();

        void submitCar(SubmitCarRequest request);
    }
}
