/*
 * Loads vehicle brands, the models for a chosen brand and the supported cities from the server,
 * and passes each result to the attached UseCarListContract.View. Every request posts through the
 * presenter's own NetManager with a JsonCallback. An expired login is forwarded as loginOut and a
 * server error as requestError. A successful reply is forwarded only when it passes that method's
 * null checks.
 */
package com.zenmeno.instago.rentCar;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.home.TenantIndexPresenter;
import com.velneria.presenter.index.AreaListForVehicleBean;

import okhttp3.Call;
import okhttp3.Response;

public class UseCarPresenter extends BasePresenter<UseCarListContract.View> implements UseCarListContract.Presenter {

    /**
     * Created from the Context given to the constructor; all three requests go through it.
     */
    private NetManager netManager;

    public UseCarPresenter(UseCarListContract.View mvpView, Context context) {
        super(mvpView);
        netManager=new NetManager(context);
    }

    @Override
    public void initCarBrand() {
        VehBrandRequest request=new VehBrandRequest();
        netManager.getPostData(ServerApi.Api.GETVEHBRANK,request,new JsonCallback<VehicleBrandModel>(VehicleBrandModel.class) {

            @Override
            public void onSuccess(VehicleBrandModel data, Call call, Response response) {
                // Brands are forwarded only when the list is non-empty; an empty reply calls
                // neither initBrandSuccess nor requestError, so the view is not notified at all.
                if (data!=null&&!data.getData().isEmpty()){
                    mvpView.initBrandSuccess(data.getData());
                    LogUtils.e("车辆品牌数据 ： "+ data.getData().toString());
                }
            }

            @Override
            public void loginOutDate() {
                // Each request routes an expired session to the same loginOut callback on the
                // view.
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                super.onErrors(errorCode, errorMessage);
                mvpView.requestError(errorCode,errorMessage);
                LogUtils.e("车辆品牌数据刷新失败 ： ");
            }
        });
    }

    @Override
    public void initCarModel(String vehicleBrand) {
        // The chosen brand is the only field of the model request.
        VehModelReuqest reuqest=new VehModelReuqest(vehicleBrand);
        netManager.getPostData(ServerApi.Api.GETVEHMODEL,reuqest, new JsonCallback<VehModel>(VehModel.class) {

            @Override
            public void onSuccess(VehModel data, Call call, Response response) {
                // Unlike initCarBrand, models are forwarded even when the list is empty, as long
                // as the reply itself is non-null.
                if (data!=null){
                    mvpView.initCarModelSuccess(data.getData());
                    LogUtils.e("车辆型号数据数据 ： "+ data.getData().toString());
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                super.onErrors(errorCode, errorMessage);
                mvpView.requestError(errorCode,errorMessage);
                LogUtils.e("车辆型号数据数据 刷新失败： ");
            }
        });
    }

    @Override
    public void initSupportCitys() {
        // The city request reuses TenantIndexPresenter.SupportCityRequest rather than a class of
        // its own.
        netManager.getPostData(ServerApi.Api.GETAREALISTFORVEHICLE, new TenantIndexPresenter.SupportCityRequest(), new JsonCallback<AreaListForVehicleBean>(AreaListForVehicleBean.class) {
            @Override
            public void onSuccess(AreaListForVehicleBean data, Call call, Response response) {
                // Forwarded only when the area list is present; the whole bean goes to the view,
                // not just the list.
                if (data!=null&&data.getAreaList()!=null){
                    mvpView.initSupportCityList(data);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();

            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                super.onErrors(errorCode, errorMessage);
                mvpView.requestError(errorCode,errorMessage);

            }
        });
    }


    /**
     * Declares no fields; used as the body of the brand request.
     */
    public class VehBrandRequest{

    }

    /**
     * Carries the brand whose models are requested.
     */
    public class VehModelReuqest{
        private String vehicleBrand;

        public VehModelReuqest(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }
    }
}
