/*
 * Defines the contract between the order screen and its presenter. Presenter methods start
 * operations keyed by order id or order number, sometimes with coordinates. The View methods
 * receive each outcome, and requestError and loginOut are shared failure paths.
 */
package com.velneria.activity.main;

import com.zenmeno.instago.net.result.DrivingDetailOrderInfo;
import com.zenmeno.instago.net.result.OrderJudgeHandOverTimeResult;
import com.zenmeno.instago.net.result.OrderListBean;
import com.velneria.activity.main.home.HotCarsBean;
import com.velneria.activity.main.home.InvoiceBean;

import java.util.List;

public interface OrderContract {
    /**
     * Result callbacks the screen implements; each presenter operation reports back through one or
     * more of these.
     */
    interface View {

        void showGetRenewResult();

        void showRefuseRenewResult(int type);

        void initOrderSuccess(OrderListBean orderListBean);

        void cancleOrderSuccess();

        /**
         * The order id is passed back so the screen can tell which order succeeded.
         */
        void OrderforOwnerReturnVehicleSuccess(String orderId);

        void judegHandOverSuccess(OrderJudgeHandOverTimeResult result,int type);

        void ownerHandoverSuccess(String vehicleInfo);

        void popupPickupInfo(List<DrivingDetailOrderInfo> result);

        void getInvoiceSuccess(InvoiceBean result, String orderId);

        void receiptSuccess();

        void showPop_orderForOwnerHandoverForce(int type);

        void showPop_showDeliveryCarConfirmation(int type);

        void initUserCars(HotCarsBean hotCarsBeans);

        void receiptNoDevice(String msg);

        void toArrear(String orderId);

        void loginOut();

        /**
         * Receives the api code alongside the message so the screen can tell which request failed.
         */
        void requestError(String apiCode, String msg);
    }

    /**
     * Operations the screen triggers; their results come back through View.
     */
    interface Presenter {

        void getRenew(String orderId);

        void refuseRenew(String orderId);

        void autoRefuseRenew(String orderId);

        /**
         * Paged query: pageNo and pageSize pick the page, and the remaining strings filter it.
         */
        void initOrders(int pageNo, int pageSize, String status, String id, String scheduleFlag, String scheduleId);

        void cancleOrder(String orderNo);

        void OrderForOwnerReceipt(String orderNo, String latitude, String longitude);

        void OrderforOwnerReturnVehicle(String orderNo);

        /**
         * Takes the same arguments as orderForOwnerHandover, with latitude and longitude passed as
         * strings.
         */
        void judgeHandOverTime(int diliverTime, String orderNo, String latitude, String longitude);

        void orderForOwnerHandover(int diliverTime, String orderNo, String latitude, String longitude);

        void getInvoice(String orderId);

        void initUserCars();
    }
}
