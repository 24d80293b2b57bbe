/*
 * Drives a screen that lists candidate stewards for a vehicle and binds one of them to it. Each
 * method builds a request object and hands it to the shared NetManager under an API key. The
 * outcome of the anonymous JsonCallback is then relayed to the view held by BasePresenter as
 * mvpView: list data, bind success, login expiry, or an error code and message.
 */
package com.zenmeno.instago.carManager;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.BindStewardRequest;
import com.zenmeno.instago.net.request.NewStewardRequest;
import com.zenmeno.instago.net.result.NewStewardResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车辆管理-绑定车管presenter
 */
public class AddCarManagerPrensenter extends BasePresenter<AddCarManagerContract.View> implements AddCarManagerContract.Presenter {

    private NetManager mNetManager;
    private Context mContext;

    public AddCarManagerPrensenter(AddCarManagerContract.View mvpView, NetManager netManager, Context context) {
        super(mvpView);
        this.mNetManager = netManager;
        this.mContext = context;
    }

    public void initNewStewardList(String vehicleId, int pageInt) {
        // 搜索请求对象列表
        NewStewardRequest request = new NewStewardRequest(vehicleId, String.valueOf(pageInt));
        // The page number is sent as a string, so pageInt 2 goes out as "2". A null result
        // produces no view call at all, so the view gets neither data nor an error notice.
        mNetManager.getData(ServerApi.Api.GETSTEWARDLIST, request, new JsonCallback<NewStewardResponse>(NewStewardResponse.class) {
            @Override
            public void onSuccess(NewStewardResponse result, Call call, Response response) {
                //获取数据为空的处理
                if (result != null) {
                    mvpView.getNewServerListSuccess(result);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String code, String errors) {
                super.onErrors(code, errors);
                mvpView.initError(code, errors);
            }
        });
    }

    @Override
    public void bindServer(String vehId, String vehNo, String goloUserId, String peopleRoleId, String stewardRoleId, String vehicleBrand, String vehicleModel) {
        // ServerApi.USER_ID, a shared static value, sits as the third constructor argument between
        // the vehicle number and goloUserId, so the argument order here must match
        // BindStewardRequest's constructor.
        BindStewardRequest request = new BindStewardRequest(vehId, vehNo, ServerApi.USER_ID, goloUserId, peopleRoleId, stewardRoleId, vehicleBrand, vehicleModel);
        mNetManager.getData(ServerApi.Api.BINDSTEWARD, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onMessage(String code, String errors) {
                if (code.equals("0")) {
                    mvpView.bindSuccess();
                }
            }

            @Override
            public void onErrors(String code, String errors) {
                mvpView.initError(code, errors);
            }

            @Override
            public void loginOutDate() {

            }

            @Override
            public void onSuccess(Object result, Call call, Response response) {

            }
        });
    }

}
