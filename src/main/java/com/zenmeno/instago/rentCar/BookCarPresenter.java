/*
 * Drives the car-booking screen by turning each presenter call into one NetManager request and
 * routing the JsonCallback outcome back to the view. A method builds its parameters, either a
 * request object or alternating name/value strings, and registers an anonymous callback. That
 * callback's onSuccess, onErrors, onError, onMessage and loginOutDate overrides decide which view
 * method runs. Besides the view, context and NetManager set in the constructor, the presenter
 * keeps no state between calls. Loading handling differs per request: some show and hide the
 * indicator, bookCar only hides it, others never touch it, and only getCarData checks isAlive
 * before updating the view.
 */
package com.zenmeno.instago.rentCar;

import android.content.Context;
import android.text.TextUtils;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.arrears.ArrearsBean;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.BookVehicleScheduleRequest;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.request.GetMyMaxCouponRequest;
import com.zenmeno.instago.net.request.JudgmentRentTimeRequest;
import com.zenmeno.instago.net.request.VerifyForVehicleScheduleRequest;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.OrderPriceData;
import com.zenmeno.instago.rentCar.comment.ComScoreBean;
import com.zenmeno.instago.rentCar.selectCar.AcceptCouponListResponse;
import com.zenmeno.instago.rentCar.selectCar.CouponPackageRequest;
import com.zenmeno.instago.rentCar.selectCar.CouponPackageResponse;
import com.velneria.activity.main.home.TenantIndexPresenter;
import com.velneria.activity.main.home.WechatSwitchBean;

import okhttp3.Call;
import okhttp3.Response;

public class BookCarPresenter extends BasePresenter<BookCarContract.View> implements BookCarContract.Presenter {
    Context context;
    NetManager mNetManager;

    /**
     * The view goes to BasePresenter, and the callbacks below reach it through the inherited
     * mvpView field.
     */
    public BookCarPresenter(BookCarContract.View mvpView, Context context, NetManager netManager) {
        super(mvpView);
        this.context = context;
        this.mNetManager = netManager;
    }

    @Override
    public void getDeposit() {

    }

    /**
     * A null body is not passed on as success; it opens the invalid popup instead. Every callback
     * returns early when isAlive is false, so a response that arrives after the screen is gone
     * changes no view state.
     */
    @Override
    public void getCarData(GetCarInfoRequset request) {
        mvpView.showLoading();
        // No onError override exists here, so the indicator is hidden only on the loginOutDate,
        // onSuccess and onErrors paths.
        mNetManager.getData(ServerApi.Api.GET_VEHICLE_PRICE_DETAIL, request, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void loginOutDate() {
                if (!mvpView.isAlive()){
                    return;
                }
                mvpView.hideLoading();
                mvpView.loginOutDate();
            }

            @Override
            public void onSuccess(CarInfoData data, Call call, Response response) {
                if (!mvpView.isAlive()){
                    return;
                }
                mvpView.hideLoading();
                if (data != null){
                    mvpView.getCarDataSuccess(data);
                }else {
                    mvpView.showInvalidPopup();
                }
            }

            @Override
            public void onErrors(String code, String message) {
                // super.onErrors runs before the isAlive check, so its handling happens even when
                // the view is gone.
                super.onErrors(code, message);
                if (!mvpView.isAlive()){
                    return;
                }
                mvpView.hideLoading();
                mvpView.onFailure(code, message);
            }
        });
    }

    /**
     * Parameters go as alternating name/value pairs, and userId comes from the static
     * ServerApi.USER_ID rather than from an argument. The indicator is hidden in onSuccess and
     * onError; onErrors and loginOutDate report to the view without hiding it.
     */
    @Override
    public void getArrear(String orderType, String orderNo) {
        mvpView.showLoading();
        mNetManager.getData(ServerApi.Api.GETTOPAYLIST, "orderType", orderType, "userId", ServerApi.USER_ID, "orderNo", orderNo, new JsonCallback<ArrearsBean>(ArrearsBean.class) {
            @Override
            public void onSuccess(ArrearsBean bean, Call call, Response response) {
                mvpView.hideLoading();
                // Only a non-empty debt total counts as arrears. Otherwise the view gets no
                // result callback.
                if (bean != null && !TextUtils.isEmpty(bean.getDebtTotal())){
                    mvpView.getArrearSuccess(bean);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onFailure(code, message);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * No loading indicator is shown. The outcome is read from the message code in onMessage, not
     * from the body, which is why the callback is typed Object and onSuccess stays empty.
     */
    @Override
    public void checkUnreturnCar(JudgmentRentTimeRequest request) {
        mNetManager.getPostData(ServerApi.Api.GETUNFINSHORDER, request, new JsonCallback<Object>(Object.class) {

            @Override
            public void onMessage(String code, String message) {
                super.onMessage(code, message);
                if (TextUtils.equals("0", code)){//没有未还车订单
                    mvpView.checkUnreturnCarSuccess();
                }else {
                    mvpView.onFailure(code, message);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onSuccess(Object data, Call call, Response response) {
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onFailure(code, message);
            }
        });
    }

    /**
     * This method never calls showLoading but hides the indicator on success. A success with no
     * body still fails the booking, reported to the view as code "1" with a fixed empty-data
     * message.
     */
    @Override
    public void bookCar(BookVehicleScheduleRequest request) {
        mNetManager.getPostData(ServerApi.Api.SAVE_ORDER, request, new JsonCallback<BookSuccessResponse>(BookSuccessResponse.class) {
            @Override
            public void onSuccess(BookSuccessResponse bean, Call call, Response response) {
                mvpView.hideLoading();
                if (bean != null){
                    mvpView.bookSuccess(bean);
                }else {
                    mvpView.onFailure("1", "返回数据空");
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onFailure(code, message);
            }
        });
    }

    /**
     * A null body hides the indicator but gives the view no price callback. As in getArrear,
     * hiding happens in onSuccess and onError, not in onErrors or loginOutDate.
     */
    @Override
    public void getOrderPrices(VerifyForVehicleScheduleRequest request) {
        mvpView.showLoading();
        mNetManager.getData(ServerApi.Api.GETORDERPRICES_FORVEHICLE_SCHEDULE, request, new JsonCallback<OrderPriceData>(OrderPriceData.class) {
            private float coupon;
            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onSuccess(OrderPriceData data, Call call, Response response) {
                mvpView.hideLoading();
                if(data != null){
                    mvpView.getOrderPricesSuccess(data);
                }
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onFailure(code, message);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * Sends through getData_userId instead of getData and shows no loading. The bean is forwarded
     * even when null, while both loginOutDate and onErrors are empty, so on those paths the view
     * gets no callback at all.
     */
    @Override
    public void getCoupons(GetMyMaxCouponRequest request) {
        mNetManager.getData_userId(ServerApi.Api.GETMYMAXCOUPON, request, new JsonCallback<CouponCenterData>(CouponCenterData.class) {
            @Override
            public void onSuccess(CouponCenterData bean, Call call, Response response) {
                mvpView.getCouponsSuccess(bean);
            }

            @Override
            public void loginOutDate() {

            }

            @Override
            public void onErrors(String code, String message) {

            }
        });
    }

    /**
     * nextpage is turned into a string, e.g. 2 becomes "2", and sent with the fixed string "10".
     * The bean is handed to getComScoreSuccess without a null check.
     */
    @Override
    public void getComScore(String vehicleId, String storeId, int nextpage) {
        mvpView.showLoading();
        ComScoreRequest request = new ComScoreRequest(vehicleId, storeId, nextpage + "",  "10");
        mNetManager.getData(ServerApi.Api.GET_COMMENTS, request, new JsonCallback<ComScoreBean>(ComScoreBean.class) {
            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onSuccess(ComScoreBean bean, Call call, Response response) {
                mvpView.hideLoading();
                mvpView.getComScoreSuccess(bean);
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onFailure(code, message);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mvpView.hideLoading();
            }
        });
    }

    /**
     * The driverId argument is sent under the name "userId". The result goes to the view even if
     * null; the indicator is hidden on success and in onError, but not in onErrors or
     * loginOutDate.
     */
    @Override
    public void getDriverList(String driverId) {
        mvpView.showLoading();
        mNetManager.getData(ServerApi.Api.USER_DRIVER_GET_DRIVER_LIST, "userId", driverId, new JsonCallback<DriverList>(DriverList.class) {
            @Override
            public void onSuccess(DriverList bean, Call call, Response response) {
                mvpView.hideLoading();
                mvpView.getDriverListSuccess(bean);
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onFailure(code, message);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mvpView.hideLoading();
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }
        });
    }

    /**
     * 获取管家券列表
     */
    @Override
    public void getAcceptCouponList(String stewardComId, String userId) {
        // No loading indicator is used. Server errors reach onFailure, and the bean's data list is
        // handed over as returned, so the view may receive a null list.
        mNetManager.getData(ServerApi.Api.GET_STEWARD_COUPON_LIST, "stewardComId", stewardComId, "userId", userId, new JsonCallback<AcceptCouponListResponse>(AcceptCouponListResponse.class) {
            @Override
            public void onSuccess(AcceptCouponListResponse bean, Call call, Response response) {
                // getData is called only when the bean is present. Login expiry gives the view no
                // callback.
                if (bean != null) {
                    mvpView.getAcceptCouponListSuc(bean.getData());
                }
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onFailure(code, message);
            }

            @Override
            public void loginOutDate() {
            }
        });
    }

    /**
     * 获取优惠券套餐列表
     * @param couponType 优惠券类型
     */
    @Override
    public void getCouponPackageList(String couponType) {
        // The user id comes from ServerApi.USER_ID rather than an argument. A null response gives
        // no callback, login expiry is ignored, and server errors go to onFailure.
        CouponPackageRequest bean = new CouponPackageRequest(ServerApi.USER_ID, couponType);
        mNetManager.getData(ServerApi.Api.GET_COUPON_PACKAGE_LIST, bean, new JsonCallback<CouponPackageResponse>(CouponPackageResponse.class) {
            @Override
            public void onSuccess(CouponPackageResponse bean, Call call, Response response) {
                if (bean != null) {
                    mvpView.getCouponPackageListSuc(bean.getData());
                }
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.onFailure(code, message);
            }

            @Override
            public void loginOutDate() {
            }

        });
    }

    /**
     * Posts a newly built SupportCityRequest from TenantIndexPresenter and shows no loading. On
     * onError the view still gets getWechatSwitchSuc, with null, while a successful but null
     * response gives no callback.
     */
    @Override
    public void getWechatSwitch() {
        TenantIndexPresenter.SupportCityRequest bean = new TenantIndexPresenter.SupportCityRequest();
        mNetManager.getPostData(ServerApi.Api.GET_WECHAT_SWITCH, bean, new JsonCallback<WechatSwitchBean>(WechatSwitchBean.class) {
            @Override
            public void onSuccess(WechatSwitchBean bean, Call call, Response response) {
                if (bean != null) {
                    mvpView.getWechatSwitchSuc(bean);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mvpView.getWechatSwitchSuc(null);
            }

            @Override
            public void loginOutDate() {

            }
        });
    }
}
