/*
 * Declares both sides of the driver editing screen: a view that shows loading, failures, an
 * expired login and the outcome of adding, editing or deleting a driver, and a presenter that
 * starts those three operations.
 */
package com.zenmeno.instago.rentCar;

public interface UserDriverContract {
    interface View {

        void showLoading();

        void hideLoading();

        void onFailure(String errorCode, String errorInfo);

        void addDriverSuccess();     //添加驾驶人成功

        void editDriverSuccess();   //编辑驾驶人成功

        void delDriverSuccess();    //删除驾驶人成功

        void loginOutDate();
    }

    interface Presenter {

        void addDriver(DriverList.UserDriver userDriver);    //添加驾驶人

        void editDriver(DriverList.UserDriver userDriver);   //编辑驾驶人

        void delDriver(String delDriverId);     //删除驾驶人

    }
}
