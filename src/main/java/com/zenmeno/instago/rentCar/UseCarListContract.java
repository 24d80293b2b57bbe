/*
 * Pairs a screen that shows vehicle brands, models and supported cities with the presenter that
 * fetches them; each Presenter request answers through its matching View callback, or through
 * requestError or loginOut.
 */
package com.zenmeno.instago.rentCar;

import com.velneria.presenter.index.AreaListForVehicleBean;

import java.util.List;

public interface UseCarListContract {
    interface View  {
        void loginOut();

        void requestError(String errorCode, String errorMessage);

        void initBrandSuccess(List<VehicleBrandModel.DataBean> data);

        void initCarModelSuccess(List<VehModel.DataBean> data);

        void initSupportCityList(AreaListForVehicleBean data);

    }

    interface Presenter {
        void initCarBrand();

        void initCarModel(String reuqest);

        void initSupportCitys();
    }
}
