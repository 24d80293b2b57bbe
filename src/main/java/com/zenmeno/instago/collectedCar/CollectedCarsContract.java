/*
 * Pairs the collected-cars view, which shows results, errors, loading and logout, with a presenter
 * that fetches the collected cars.
 */
package com.zenmeno.instago.collectedCar;

import com.velneria.activity.main.home.HotCarsBean;

public class CollectedCarsContract {
    interface View {

        void setPresenter(Presenter presenter);

        void getSuccess(HotCarsBean result);

        void loginOutDate();

        void showLoading();

        void hideLoading();

        void onErrors(String code, String error);
    }

    interface Presenter {

        void getCollectedCars();

    }
}
