/*
 * Declares the presenter and view interfaces of a model-view-presenter pair for batch vehicle
 * settings. The presenter starts loads and the submission, and results, session expiry and errors
 * come back through the view callbacks.
 */
package com.zenmeno.instago.car.carsManage;

import com.zenmeno.instago.carInfo.VehicleAreaListBean;
import com.zenmeno.instago.net.result.VehicleAdvisePriceData;

import java.util.List;

interface BatchSetContract {

    interface Presenter {
        /**
         * 获取城市
         */
        void getCities();

        /**
         * 获取车型
         */
        void getCars();

        /**
         * 获取车牌
         */
        void getCarModels();

        /**
         * 提交数据
         *
         * @param request
         */
        void submit(BatchSetRequest request);

        /**
         * Requests advised pricing. The presenter answers through adviseSuccess.
         */
        void getAdvise();
    }

    interface View {
        /**
         * 获取城市成功
         *
         * @param areaListBean
         */
        void citiesSuccess(VehicleAreaListBean areaListBean);

        /**
         * 获取车牌
         *
         * @param carsNumbers
         */
        void carsSuccess(List<BatchSetResponse.CarsNumber> carsNumbers);

        /**
         * 获取车型
         *
         * @param carsModels
         */
        void carModelsSuccess(List<BatchSetResponse.CarsModel> carsModels);

        /**
         * 登录过期
         */
        void loginOutDate();

        /**
         * 出错
         *
         * @param errorCode
         * @param message
         */
        void onErrors(String errorCode, String message);

        /**
         * 提交数据成功
         */
        void submitSuccess();

        /**
         * Receives advised pricing. The presenter forwards the parsed body without checking it for
         * null.
         */
        void adviseSuccess(VehicleAdvisePriceData data);
    }
}
