/*
 * Presenter for the add-vehicle screens. Each public method either answers from the CarDatabase
 * cache or sends a request through the injected NetManager, then reports back to the view held in
 * mvpView. Failures reach the view's onErrors with a fixed number per operation (1 brands, 2 power
 * types, 3 VIN image, 4 submit), so one view can tell them apart. An expired login is forwarded to
 * loginOutDate. Brand and power-type results fetched from the server are written to CarDatabase
 * after they are delivered, so later calls are served locally.
 */
package com.zenmeno.instago.car;

import android.text.TextUtils;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.velneria.activity.car.VehicleAddVinImageRequest;
import com.velneria.activity.car.VehicleAddVinImageResponse;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CarAddPresenter extends BasePresenter<CarAddContract.View> implements CarAddContract.Presenter {

    /**
     * Shared by every request; the caller supplies it, so the presenter never builds its own
     * network client.
     */
    private NetManager netManager;

    public CarAddPresenter(CarAddContract.View baseView, NetManager netManager) {
        super(baseView);
        this.netManager = netManager;
    }

    @Override
    public void uploadVinImage(File file) {
        // Sent empty; the image file passed beside it is what carries the data.
        VehicleAddVinImageRequest vehicleAddVinImageRequest = new VehicleAddVinImageRequest();
        netManager.vehVinOCR(ServerApi.Api.VEHICLEADDVINIMAGE, vehicleAddVinImageRequest, file, new JsonCallback<VehicleAddVinImageResponse>(VehicleAddVinImageResponse.class) {
            @Override
            public void onSuccess(VehicleAddVinImageResponse response, Call call, Response response2) {
                // A null parsed response produces no view call at all, neither success nor error.
                if (response != null) {
                    mvpView.uploadSuccess(response);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String code, String message) {
                // The base callback's error handling runs first; the view then gets the message
                // under code 3.
                super.onErrors(code, message);
                mvpView.onErrors(3, message);
            }
        });
    }

    @Override
    public void getCarBrands() {
        // Checks memory first, then preferences; null here means neither held brands, so the
        // server is asked.
        List<VehicleBrand> list = CarDatabase.getLocalCarBrands();
        if (list != null) {
            mvpView.getCarBrandsSuccess(list);
        } else {
            netManager.getPostData(ServerApi.Api.GET_BRANDS, new JsonCallback<BrandsResponse>(BrandsResponse.class) {
                @Override
                public void onSuccess(BrandsResponse response, Call call, Response response2) {
                    if (response != null) {
                        // The list is sorted by first letter before delivery, and the sorted list
                        // is what gets saved, so cached and fresh lists come in the same order.
                        List<VehicleBrand> list = CarDatabase.sort(response.getData());
                        mvpView.getCarBrandsSuccess(list);
                        CarDatabase.saveBrandsLocal(list);
                    }
                }

                @Override
                public void onErrors(String code, String message) {
                    super.onErrors(code, message);
                    mvpView.onErrors(1, message);
                }

                @Override
                public void loginOutDate() {
                    mvpView.loginOutDate();
                }
            });
        }
    }

    @Override
    public void getPowerTypes() {
        // getLocalCarInfos already sets CarDatabase.infos; assigning it again keeps the field
        // equal to the value tested below, including null.
        CarDatabase.infos = CarDatabase.getLocalCarInfos();
        if (CarDatabase.infos !=null) {
            // Only the power types go to the view, but the whole bean stays cached for the fuel
            // and seat lookups in CarDatabase.
            mvpView.getPowerTypesSuccess(CarDatabase.infos.getVehiclePowerType());
        } else {
            netManager.getPostData(ServerApi.Api.GET_CARTYPE, new JsonCallback<CarTypeInfoBean>(CarTypeInfoBean.class) {
                @Override
                public void onSuccess(CarTypeInfoBean response, Call call, Response response2) {
                    if (response != null) {
                        mvpView.getPowerTypesSuccess(response.getVehiclePowerType());
                        // Saving the full bean also fills CarDatabase.infos in memory, so the next
                        // call takes the local branch.
                        CarDatabase.saveInfoLocal(response);
                    }
                }

                @Override
                public void onErrors(String code, String message) {
                    super.onErrors(code, message);
                    mvpView.onErrors(2, message);
                }

                @Override
                public void loginOutDate() {
                    mvpView.loginOutDate();
                }
            });
        }
    }

    @Override
    public void submitCar(SubmitCarRequest request) {
        netManager.getData(ServerApi.Api.SUBMITNEWCAR, request, new JsonCallback<String>(String.class) {
            @Override
            public void onSuccess(String carId, Call call, Response response2) {
                // A null or empty id counts as a failure and is reported under code 4 with a fixed
                // message, the same way a server error is.
                if (!TextUtils.isEmpty(carId))
                    mvpView.submitSuccess(carId);
                else
                    mvpView.onErrors(4, "返回车辆ID为空");
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onErrors(4, message);
            }
        });
    }
}
