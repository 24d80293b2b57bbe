/*
 * Backs the car-selection screen. Each request method builds a request object from its arguments
 * and sends it through the shared NetManager. The parsed result goes to the view's matching
 * success callback. Every callback sends an expired login to loginOut, and server errors go to
 * requestError after the base handling. getCarList, getComScore and getSpecialShop call
 * showLoading first. getCarList, getCarLabelsNew and getSuggest send an engine type of "0" as an
 * empty string. The city list comes from TempData. The brand list comes from CarDatabase, which
 * gets this presenter's NetManager only when no local brands are stored.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;

import cn.addapp.pickers.entity.Province;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.car.CarDatabase;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.rentCar.ComScoreRequest;
import com.zenmeno.instago.rentCar.comment.ComScoreBean;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.TempData;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the screen's presenter contract on top of BasePresenter, which receives the view
 * through its constructor.
 */
public class SelectCarPresenter extends BasePresenter<SelectCarContract.View> implements SelectCarContract.Presenter {
    private Context mContext;
    /**
     * The one NetManager used for every request below; it is also handed to CarDatabase when the
     * brand list is first loaded.
     */
    private NetManager netManager;


    /**
     * The view goes to the base class and is also stored in mvpView here. Every callback calls it
     * without a null check, so it must be set before any request answers.
     */
    public SelectCarPresenter(Context mContext, SelectCarContract.View mvpView, NetManager netManager) {
        super(mvpView);
        this.mContext = mContext;
        this.mvpView = mvpView;
        this.netManager = netManager;
    }

    /**
     * 获取支持的城市
     */
    @Override
    public ArrayList<Province> getSupportCitys() {
        // Returns the list object held in TempData.cityBeanTemp itself, not a copy, so every
        // caller shares the same list.
        return TempData.cityBeanTemp;
    }

    @Override
    public void initCarBrand() {
        // The brand popup reads the local brand list; it is fetched once when nothing is kept yet.
        if (CarDatabase.getLocalCarBrands() == null) {
            // init hands CarDatabase this presenter's NetManager before updateCarBrands runs.
            CarDatabase.init(netManager);
            CarDatabase.updateCarBrands();
        }
    }

    @Override
    public void getCarList(SelectCarRequest selectCarRequest) {
        mvpView.showLoading();
        // Works on a copy so that clearing the engine type below leaves the caller's request
        // unchanged; the caller keeps its "0" for the next search.
        SelectCarRequest request = new SelectCarRequest(selectCarRequest);
        LogUtils.d("isSendDoor:" + request.getIsSendDoor() + " address:" + request.getPickupAddress());
        // An engine type of "0" is sent as an empty string. That is the same value the
        // three-argument SelectCarRequest constructor gives when no engine type is chosen.
        if ("0".equals(selectCarRequest.getVehEngineType())) {
            request.setVehEngineType("");
        }
        netManager.getData(ServerApi.Api.GET_VEHICLE_PRICE_LIST, request, new JsonCallback<SelectCarResponse>(SelectCarResponse.class) {
            @Override
            public void onSuccess(SelectCarResponse s, Call call, Response response) {
                // A null body goes to requestError with code "1" and a fixed message, the same
                // view callback used for server errors.
                if (null != s) {
                    mvpView.getCarSuccess(s);
                } else {
                    mvpView.requestError("1", "获取失败");
                }
            }

            @Override
            public void onMessage(String code, String msg) {
                // Only this request overrides onMessage. After the base handling, the message goes
                // to onEmptyMsg, so the view shows it as an empty result rather than as an error.
                super.onMessage(code, msg);
                mvpView.onEmptyMsg(msg);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void getCarLabels(String cityName, String rentStartDate, String rentEndDate, String pickupAddress, String pickupLatitude, String pickupLongitude) {
        // VehSearchOptionRequest takes the two dates first and the city third, unlike this
        // method's own parameter order.
        VehSearchOptionRequest vehSearchOptionRequest = new VehSearchOptionRequest(rentStartDate, rentEndDate, cityName, pickupAddress, pickupLatitude, pickupLongitude);
        netManager.getData(ServerApi.Api.GET_SELECTLABEL, vehSearchOptionRequest, new JsonCallback<LabelBean>(LabelBean.class) {
            @Override
            public void onSuccess(LabelBean labelBean, Call call, Response response) {
                mvpView.getCarLabelsSuccess(labelBean);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void getCarLabelsNew(SelectCarRequest selectCarRequest) {
        // The local variable has the same name as its class. In the assignment below, the name
        // resolves to this variable, so it is this instance's field that changes.
        SelectCarLabelReq SelectCarLabelReq = new SelectCarLabelReq(selectCarRequest);
        if ("0".equals(selectCarRequest.getVehEngineType())) {
            SelectCarLabelReq.vehEngineType = "";
        }
        netManager.getData(ServerApi.Api.GET_MAY_RENT_VEHICLE_TYPE, SelectCarLabelReq, new JsonCallback<LabelBean>(LabelBean.class) {
            @Override
            public void onSuccess(LabelBean labelBean, Call call, Response response) {
                // Answers from getCarLabels and getCarLabelsNew both arrive at getCarLabelsSuccess
                // as a LabelBean, so the view cannot tell which endpoint sent them.
                mvpView.getCarLabelsSuccess(labelBean);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void getSuggest(SelectCarRequest request, int pageIndex, int pageSize) {
        // Paging comes from the arguments, not from the request's own pageIndex and pageSize; for
        // example, a pageIndex of 2 is sent as "2".
        SuggestRequest suggestRequest = new SuggestRequest(request, pageIndex, pageSize);
        if ("0".equals(request.getVehEngineType())) {
            suggestRequest.vehEngineType = "";
        }
        netManager.getData(ServerApi.Api.GET_SALES_VEHICLE_LIST, suggestRequest, new JsonCallback<SuggestBean>(SuggestBean.class) {

            @Override
            public void onSuccess(SuggestBean suggestBean, Call call, Response response) {
                mvpView.getSuggestSuccess(suggestBean);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void getComScore(String stewardComId, String vehicleBrandModel, int flag) {
        mvpView.showLoading();
        // flag is sent as its decimal string, so 1 becomes "1", and the fixed string "10" follows
        // it.
        ComScoreRequest comScoreRequest = new ComScoreRequest(stewardComId, vehicleBrandModel, flag + "", "10");
        netManager.getData(ServerApi.Api.GET_COMMENTS, comScoreRequest, new JsonCallback<ComScoreBean>(ComScoreBean.class) {

            @Override
            public void loginOutDate() {

                mvpView.loginOut();
            }

            @Override
            public void onSuccess(ComScoreBean comScoreBean, Call call, Response response) {
                mvpView.getComScoreSuccess(comScoreBean);
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void getSpecialShop(String vehId, String longti, String latti) {
        mvpView.showLoading();
        // Query values go as name and value pairs: vehId under the name "shopId", then the
        // longitude as "lon" and the latitude as "lat".
        netManager.getData(ServerApi.Api.GETSHOP, "shopId", vehId, "lon", longti, "lat", latti, new JsonCallback<ShopIdBean>(ShopIdBean.class) {

            @Override
            public void onSuccess(ShopIdBean shopIdBean, Call call, Response response) {
                mvpView.getSpecialShopSuccess(shopIdBean);
            }

            @Override
            public void loginOutDate() {

                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }
        });
    }

    @Override
    public void getAcceptCouponList(String userId) {
        netManager.getData(ServerApi.Api.GET_ACCEPT_COUPON_LIST, "userId", userId, new JsonCallback<AcceptCouponListResponse>(AcceptCouponListResponse.class) {

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onSuccess(AcceptCouponListResponse acceptCouponListBean, Call call, Response response) {
                // Only the list from getData reaches the view, not the rest of the response.
                mvpView.getAcceptCouponListSuc(acceptCouponListBean.getData());
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode,errMsg);
            }
        });
    }


}
