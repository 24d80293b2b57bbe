/*
 * Defines the two sides of the car-booking screen's view–presenter pair. Presenter methods start
 * network requests, and View methods are the callbacks the presenter invokes with the results. A
 * request usually ends in a typed success callback, in onFailure with a server code and message,
 * or in loginOutDate when the session has expired. Some requests wrap their work in showLoading
 * and hideLoading, and isAlive lets the presenter skip view updates once the screen is gone.
 */
package com.zenmeno.instago.rentCar;

import com.zenmeno.instago.arrears.ArrearsBean;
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
import com.zenmeno.instago.rentCar.selectCar.CouponPackageBean;
import com.velneria.activity.main.home.WechatSwitchBean;

import java.util.List;

public interface BookCarContract {
    public interface View{
        void getCouponsSuccess(CouponCenterData data);
        void getCarDataSuccess(CarInfoData data);
        void getOrderPricesSuccess(OrderPriceData data);
        void bookSuccess(BookSuccessResponse bean);
        void getDriverListSuccess(DriverList list);
        void getArrearSuccess(ArrearsBean bean);
        /**
         * Takes no data; the presenter calls it only when the unfinished-order check answers with
         * message code "0".
         */
        void checkUnreturnCarSuccess();
        void loginOutDate();
        void showLoading();
        void hideLoading();
        void onFailure(String code, String message);
        void getComScoreSuccess(ComScoreBean bean);
        boolean isAlive();
        //显示失效弹窗
        void showInvalidPopup();

        //管家券列表
        void getAcceptCouponListSuc(List<AcceptCouponListResponse.AcceptCouponListInfo> data);

        void getCouponPackageListSuc(List<CouponPackageBean> data);

        /**
         * BookCarPresenter passes null here when the switch request fails in onError, so
         * implementations must accept null.
         */
        void getWechatSwitchSuc(WechatSwitchBean bean);
    }
    public interface Presenter{
        void getCoupons(GetMyMaxCouponRequest request);
        void getDeposit();
        void getCarData(GetCarInfoRequset request);
        void getOrderPrices(VerifyForVehicleScheduleRequest request);
        void bookCar(BookVehicleScheduleRequest request);
        /**
         * BookCarPresenter names this parameter nextpage and sends it as a string next to a fixed
         * "10".
         */
        void getComScore(String vehicleId, String storeId, int size);
        void getDriverList(String driverId);
        void getArrear(String orderType, String orderNo);
        void checkUnreturnCar(JudgmentRentTimeRequest request);
        void getAcceptCouponList(String stewardComId, String userId);
        void getCouponPackageList(String couponType);

        void getWechatSwitch();
    }
}
