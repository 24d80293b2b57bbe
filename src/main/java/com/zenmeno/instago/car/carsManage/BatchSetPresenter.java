/*
 * Carries out batch-setting requests for a view. Each method sends one call through NetManager and
 * forwards the outcome to mvpView, the view held by BasePresenter. Session expiry goes to
 * loginOutDate. Failures go to the view's onErrors, except in getCities, which shows them as
 * toasts. The brand model and vehicle lists come from the same endpoint and are cached in fields,
 * so repeat calls answer from memory. Cities and advice are fetched anew on every call.
 */
package com.zenmeno.instago.car.carsManage;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.carInfo.VehicleAreaListBean;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.VehicleAdvisePriceData;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BatchSetPresenter extends BasePresenter<BatchSetContract.View> implements BatchSetContract.Presenter {

    private Context mContext;
    private NetManager mNetManager;
    /**
     * Each cache is filled only by its own method. The other list in the same response is not
     * stored, so each list costs one request.
     */
    private List<BatchSetResponse.CarsNumber> vehicles;
    private List<BatchSetResponse.CarsModel> brandModels;

    public BatchSetPresenter(Context mContext, BatchSetContract.View mView, NetManager mNetManager) {
        super(mView);
        this.mNetManager = mNetManager;
        this.mContext = mContext;
    }

    @Override
    public void getCities() {
        // An empty Object is sent as the request parameters.
        Object object = new Object();
        mNetManager.getData(ServerApi.Api.TEANTCITYLIST, object, new JsonCallback<VehicleAreaListBean>(VehicleAreaListBean.class) {
            @Override
            public void onSuccess(VehicleAreaListBean bean, Call call, Response response) {
                // A null body shows a failure toast, and the view receives no callback.
                if (null != bean) {
                    mvpView.citiesSuccess(bean);
                } else {
                    ToastUtils.showToast(mContext, "获取失败");
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String erroMessage) {
                // Runs the base callback's error handling first, then shows the message as a
                // toast. The view's onErrors is not called here.
                super.onErrors(errCode, erroMessage);
                ToastUtils.showToast(mContext, erroMessage);
                LogUtils.i(erroMessage);
            }
        });
    }

    @Override
    public void getCars() {
        Object object = new Object();
        // The first call fetches brand models, caches them and passes them to carModelsSuccess.
        // Later calls hand the cached list over without a request. A response without brand models
        // calls nothing and leaves the cache null, so the next call fetches again.
        if (brandModels == null) {
            mNetManager.getData(ServerApi.Api.GET_CARS, object, new JsonCallback<BatchSetResponse>(BatchSetResponse.class) {
                @Override
                public void onSuccess(BatchSetResponse bean, Call call, Response response) {
                    if (null != bean && bean.getBrandModels() != null) {
                        brandModels = bean.getBrandModels();
                        mvpView.carModelsSuccess(bean.getBrandModels());
                    }
                }

                @Override
                public void loginOutDate() {
                    mvpView.loginOutDate();
                }

                @Override
                public void onErrors(String errCode, String erroMessage) {
                    super.onErrors(errCode, erroMessage);
                    mvpView.onErrors(errCode, erroMessage);
                }
            });
        } else mvpView.carModelsSuccess(brandModels);
    }

    @Override
    public void getCarModels() {
        Object object = new Object();
        // Same caching as the brand model path, but for the vehicle list, which is delivered
        // through carsSuccess.
        if (vehicles == null) {
            mNetManager.getData(ServerApi.Api.GET_CARS, object, new JsonCallback<BatchSetResponse>(BatchSetResponse.class) {
                @Override
                public void onSuccess(BatchSetResponse bean, Call call, Response response) {
                    if (null != bean && bean.getVehicles() != null) {
                        vehicles = bean.getVehicles();
                        mvpView.carsSuccess(bean.getVehicles());
                    }
                }

                @Override
                public void loginOutDate() {
                    mvpView.loginOutDate();
                }

                @Override
                public void onErrors(String errCode, String erroMessage) {
                    super.onErrors(errCode, erroMessage);
                    mvpView.onErrors(errCode, erroMessage);
                }
            });
        } else mvpView.carsSuccess(vehicles);
    }


    /**
     * Posts the request body. An errorCode of "0" in the body means success. Any other code goes
     * to the view's onErrors with the body's message, even though the transport succeeded.
     */
    @Override
    public void submit(BatchSetRequest request) {
        mNetManager.getPostData(ServerApi.Api.POST_BATCHSET, request, new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse errorResponse, Call call, Response response) {
                if ("0".equals(errorResponse.getErrorCode())) {
                    mvpView.submitSuccess();
                } else {
                    mvpView.onErrors(errorResponse.getErrorCode(), errorResponse.getMessage());
                }
            }

            @Override
            public void onErrors(String errCode, String erroMessage) {
                super.onErrors(errCode, erroMessage);
                mvpView.onErrors(errCode, erroMessage);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }
        });
    }

    @Override
    public void getAdvise() {
        Object object = new Object();
        // Not cached. Each call fetches again and forwards the parsed body without checking it for
        // null.
        mNetManager.getData(ServerApi.Api.GETVEHICLEADVISEPRICE, object, new JsonCallback<VehicleAdvisePriceData>(VehicleAdvisePriceData.class) {
            @Override
            public void onSuccess(VehicleAdvisePriceData bean, Call call, Response response) {
                mvpView.adviseSuccess(bean);
            }

            @Override
            public void onErrors(String errCode, String erroMessage) {
                super.onErrors(errCode, erroMessage);
                mvpView.onErrors(errCode, erroMessage);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }
        });
    }
}
