/*
 * Sends add, edit and delete driver requests through NetManager and reports each outcome to the
 * contract view. Every method first shows loading, then passes a JsonCallback. That callback turns
 * success into the matching success call, a server error into onFailure with its code and message,
 * and an expired login into loginOutDate. Add and edit send the whole driver object, while delete
 * sends only the id.
 */
package com.zenmeno.instago.rentCar;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;

import okhttp3.Call;
import okhttp3.Response;

public class UserDriverPresenter extends BasePresenter<UserDriverContract.View>  implements UserDriverContract.Presenter{

    Context context;
    NetManager mNetManager;

    public UserDriverPresenter(UserDriverContract.View view, Context context, NetManager mNetManager) {
        super(view);
        this.context = context;
        this.mNetManager = mNetManager;
    }

    @Override
    public void addDriver(DriverList.UserDriver userDriver) {
        // Loading is shown before the request is issued, and the result arrives later through the
        // callback.
        mvpView.showLoading();

        mNetManager.getData(ServerApi.Api.USER_DRIVER_ADD_DRIVER, userDriver, new JsonCallback<DriverList.UserDriver>(DriverList.UserDriver.class) {
            @Override
            public void onSuccess(DriverList.UserDriver person, Call call, Response response) {
                // The parsed driver in the response is not passed on; the view only learns that
                // the add succeeded.
                mvpView.addDriverSuccess();
            }

            @Override
            public void onErrors(String code, String errorMsg) {
                // The base error handling runs first, then the view receives the same code and
                // message.
                super.onErrors(code, errorMsg);
                mvpView.onFailure(code, errorMsg);
            }

            @Override
            public void loginOutDate() {
                // An expired login is reported apart from ordinary errors, so the view can handle
                // it separately.
                mvpView.loginOutDate();
            }
        });
    }

    @Override
    public void editDriver(DriverList.UserDriver userDriver) {
        mvpView.showLoading();

        mNetManager.getData(ServerApi.Api.USER_DRIVER_EDIT_DRIVER, userDriver, new JsonCallback<DriverList.UserDriver>(DriverList.UserDriver.class) {
            @Override
            public void onSuccess(DriverList.UserDriver person, Call call, Response response) {
                mvpView.editDriverSuccess();
            }

            @Override
            public void onErrors(String code, String errorMsg) {
                super.onErrors(code, errorMsg);
                mvpView.onFailure(code, errorMsg);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }
        });
    }

    @Override
    public void delDriver(String delDriverId) {
        mvpView.showLoading();

        // Delete sends one key/value parameter, "userDriverId", instead of a body object, and its
        // parsed response is likewise not passed on.
        mNetManager.getData(ServerApi.Api.USER_DRIVER_DEL_DRIVER, "userDriverId", delDriverId, new JsonCallback<DriverList.UserDriver>(DriverList.UserDriver.class) {
            @Override
            public void onSuccess(DriverList.UserDriver person, Call call, Response response) {
                mvpView.delDriverSuccess();
            }

            @Override
            public void onErrors(String code, String errorMsg) {
                super.onErrors(code, errorMsg);
                mvpView.onFailure(code, errorMsg);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }
        });
    }

}
