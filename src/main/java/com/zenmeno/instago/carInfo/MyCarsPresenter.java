/*
 * Loads the signed-in user's car list from the server through NetManager and hands the result to
 * the MyCarsContract view. The request starts in the constructor, so the view receives
 * getCarListSuccess, loginOut or requestErrors without calling getMyCarList itself. Calling
 * getMyCarList again repeats the request.
 */
package com.zenmeno.instago.carInfo;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetUserCarsRequest;
import com.zenmeno.instago.net.request.GetVehicleRequest;
import com.zenmeno.instago.net.result.GetVehicleResponse;
import com.zenmeno.instago.net.result.UserCarList;
import com.zenmeno.instago.net.result.UserCarListResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MyCarsPresenter extends BasePresenter<MyCarsContract.View> implements MyCarsContract.Presenter {

    private NetManager mNetManager;

    public MyCarsPresenter(MyCarsContract.View view, NetManager mNetManager) {
        super(view);
        // The network manager has to be assigned before getMyCarList runs just below, because that
        // request uses it at once.
        this.mNetManager = mNetManager;
        /**
         * 初始化页面时就加载列表数据
         */
        getMyCarList();
    }


    /**
     * 获取我的车辆列表
     */
    @Override
    public void getMyCarList() {

        // The request is keyed by ServerApi.USER_ID rather than by a parameter, so it always asks
        // for the current user's cars.
        GetUserCarsRequest getUserCarsRequest=new GetUserCarsRequest(ServerApi.USER_ID);

        mNetManager.getPostData(ServerApi.Api.GETMYCARLIST, getUserCarsRequest, new JsonCallback<UserCarList>(UserCarList.class) {
            @Override
            public void onSuccess(UserCarList userCarList, Call call, Response response) {

               // A null parsed body is dropped without notifying the view; otherwise the inner
               // response object is handed over as it is.
               if(userCarList!=null){

                   UserCarListResponse response1 = userCarList.getResponse();

                   mvpView.getCarListSuccess(response1);
               }

            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                // The base error handling runs first, then the code and message are passed to the
                // view.
                super.onErrors(erroCode, erroMessage);
                mvpView.requestErrors(erroCode,erroMessage);
            }
        });

    }

    @Override
    public void getVehicleExist(String goloVehId) {

        GetVehicleRequest getVehicleRequest=new GetVehicleRequest(goloVehId);

        mNetManager.getPostData(ServerApi.Api.GETVEHICELEXITST, getVehicleRequest, new JsonCallback<GetVehicleResponse>(GetVehicleResponse.class) {
            @Override
            public void onSuccess(GetVehicleResponse getVehicleResponse, Call call, Response response) {



            }

            @Override
            public void loginOutDate() {

            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);

            }
        });
    }
}
