/*
 * Sends a car owner's order requests over NetManager and turns each reply into a call on the view.
 * Each method builds its request from the static session values in ServerApi, such as the user id
 * and token, plus its own arguments. It passes that request with an anonymous callback. In each
 * callback, success goes to a specific view method, an expired login goes to loginOut, and errors
 * go to requestError. The receipt and handover calls override convertSuccess so they can read the
 * raw JSON and branch on errcode themselves, which leaves their onSuccess bodies empty.
 */
package com.velneria.activity.main;

import android.content.Context;
import android.text.TextUtils;

import com.garsanex.dependencieslib.net.Convert;
import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.OrderForOwnerHandoverRequest;
import com.zenmeno.instago.net.request.OrderForOwnerReceiptRequest;
import com.zenmeno.instago.net.request.OrderListRequest;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.OrderListBean;
import com.zenmeno.instago.order.pickupService.PickupDetailListBean;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.home.HotCarsBean;
import com.velneria.activity.main.home.InvoiceBean;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONTokener;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {
    private NetManager netManager;
    private Context context;

    public OrderPresenter(OrderContract.View view, Context context, NetManager netManager) {
        super(view);
        this.netManager = netManager;
        this.context = context;
    }


    @Override
    public void initUserCars() {
        LogUtils.i(">>>goloUserId:" + ServerApi.GOLO_USER_ID + " userId:" + ServerApi.USER_ID);
        // Query parameters are passed as alternating name/value arguments; state is fixed at "2"
        // and both ids come from the static session fields in ServerApi.
        netManager.getData(ServerApi.Api.GETVEHSTATE, "state", "2", "goloUserId", ServerApi.GOLO_USER_ID, "userId", ServerApi.USER_ID, new JsonCallback<HotCarsBean>(HotCarsBean.class) {
            @Override
            public void onSuccess(HotCarsBean hotCarsBean, Call call, Response response) {
                // A null bean produces no view call, so the view keeps whatever it showed before.
                if (hotCarsBean != null) {
                    mvpView.initUserCars(hotCarsBean);
                }
            }

            // Every callback in this class maps an expired login to mvpView.loginOut.
            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                // In every onErrors override here, the base handling runs before the view is told.
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }

        });

    }

    @Override
    public void initOrders(int pageNum,final int pageSize, String orderType, String isRefund, String startTime, String endTime) {
        // Without a user id or token the request is skipped and the view gets no callback at all.
        if (TextUtils.isEmpty(ServerApi.USER_ID) || TextUtils.isEmpty(ServerApi.TOKEN))
            return;
        // The user id fills both id slots of the request, and the page number and size are sent as
        // strings.
        OrderListRequest request = new OrderListRequest(ServerApi.USER_ID, ServerApi.USER_ID, ServerApi.TOKEN, orderType, String.valueOf(pageNum), String.valueOf(pageSize), isRefund, startTime, endTime);
        netManager.getData(ServerApi.Api.GET_VEHICLE_ORDERS, request, new JsonCallback<OrderListBean>(OrderListBean.class) {
            @Override
            public void onSuccess(OrderListBean orderListBean, Call call, Response response) {
                // Both the bean and its data must be non-null before the view is updated;
                // otherwise the response is dropped without notice.
                if (orderListBean != null && orderListBean.getData() != null) {
                    mvpView.initOrderSuccess(orderListBean);
                }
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
    public void OrderForOwnerReceipt(final String orderNo, String vehicleNum, String tag) {
        OrderForOwnerReceiptRequest orderForOwnerReceiptRequest = new OrderForOwnerReceiptRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, orderNo, vehicleNum, tag);
        // The reply is handled inside convertSuccess; onSuccess stays empty because convertSuccess
        // returns null.
        netManager.getPostData(ServerApi.Api.UPDATE_ORDER_FOROWNER_RECEIPT, orderForOwnerReceiptRequest, new JsonCallback<Object>(Object.class) {
            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                // A response body can only be read once, so the text is kept in json for both
                // logging and parsing.
                String json = response.body().string();
                String errcode = "";
                LogUtils.d(">", "===url===" + response.request().url().toString());
                LogUtils.d("=========json=========" + json);
                JsonParser jsonParser = new JsonParser();
                // Parsing sits outside the try block, so a body that is not a JSON object throws
                // straight out of convertSuccess without the message rewrap below.
                JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
                String message = "";
                try {
                    // A missing message falls back to a default success text, so message is never
                    // null past this point.
                    if (jsonObject.get("message") != null) {
                        message = jsonObject.get("message").getAsString();
                    } else {
                        message = "获取成功";
                    }
                    // If errcode is missing, get returns null and getAsString throws, which the
                    // catch turns into the generic data-error text.
                    errcode = jsonObject.get("errcode").getAsString();
                    // The value is discarded; the line only makes a missing retcode fail the same
                    // way a missing errcode does.
                    jsonObject.get("retcode").getAsString();
                    // Each code leads to one outcome: 0 success, 14 logout, 100 order without a
                    // bound device, 101 arrears for the order, 102 a handover list popup, 9001 the
                    // three failure hooks, and anything else onErrors.
                    switch (errcode) {
                        case "0":
                            mvpView.receiptSuccess();
                            break;
                        case "14":
                            mvpView.loginOut();
                            break;
                        case "100":
                            // 没有绑定设备
                            mvpView.receiptNoDevice(orderNo);
                            break;
                        case "101":
                            mvpView.toArrear(orderNo);
                            break;
                        case "102":
                            // 返回一个车辆交接信息的列表
                            String data = jsonObject.get("data").toString();
                            // The data field may be an array or an object; a bare array such as
                            // [{...}] becomes {data:[{...}]} so it parses into
                            // PickupDetailListBean, while an object passes through unchanged.
                            if (new JSONTokener(data).nextValue() instanceof JSONArray) {
                                data = "{data:" + data + "}";
                            }
                            PickupDetailListBean pickupDetailListBean = Convert.fromJson(data, PickupDetailListBean.class);
                            // The response is closed before the list is handed to the view.
                            response.close();
                            mvpView.popupPickupInfo(pickupDetailListBean.getDrivingOrderList());
                            break;
                        case "9001":
                            // For 9001, onFailed9001, onMessage and onErrors run in that order, so
                            // the view also receives requestError through the override above.
                            onFailed9001(message);
                            onMessage(errcode, message);
                            onErrors(errcode, message);
                            break;
                        default:
                            onErrors(errcode, message);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String throwMessage;
                    // Only an exception whose message starts with the error-code prefix is
                    // rethrown with the server code and message; every other one becomes the
                    // generic data-error text.
                    if (e.getMessage() != null && e.getMessage().startsWith("错误码")) {
                        throwMessage = "错误码：" + errcode + "，错误信息：" + message;
                    } else {
                        throwMessage = "数据异常";
                    }
                    throw new IllegalStateException(throwMessage);
                }
                // Returning null means onSuccess receives null; all view updates have already
                // happened in the switch.
                return null;
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
            }

        });
    }

    @Override
    public void orderForOwnerHandover(final int position, final String vehicleNum, String orderNo, String tag) {
        OrderForOwnerHandoverRequest orderForOwnerReceiptRequest = new OrderForOwnerHandoverRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, vehicleNum, orderNo, tag);
        // Follows the same raw-parsing pattern as the receipt call; position and vehicleNum are
        // captured final so the view callbacks can use them.
        netManager.getPostData(ServerApi.Api.UPDATEORDER_FOROWNER_HANDOVER, orderForOwnerReceiptRequest, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
            }

            @Override
            public BaseResponse convertSuccess(Response response) throws Exception {
                String json = response.body().string();
                String errcode = "";
                LogUtils.d("=========json=========" + json);
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
                String message = "";
                try {
                    if (jsonObject.get("message") != null) {
                        message = jsonObject.get("message").getAsString();
                    } else {
                        message = "获取成功";
                    }
                    errcode = jsonObject.get("errcode").getAsString();
                    jsonObject.get("retcode").getAsString();
                    // 0 reports the vehicle number as handed over, 14 logs out, 10001 asks the
                    // view to offer a forced handover for the list position, and 10002 asks it to
                    // confirm delivery first; 9001 and other codes go through the failure hooks as
                    // in the receipt call.
                    switch (errcode) {
                        case "0":
                            mvpView.ownerHandoverSuccess(vehicleNum);
                            break;
                        case "14":
                            mvpView.loginOut();
                            break;
                        case "10001":
                            mvpView.showPop_orderForOwnerHandoverForce(position);
                            break;
                        case "10002":
                            // 弹框提示用户先送车
                            mvpView.showPop_showDeliveryCarConfirmation(position);
                            break;
                        case "9001":
                            onFailed9001(message);
                            onMessage(errcode, message);
                            onErrors(errcode, message);
                            break;
                        default:
                            onErrors(errcode, message);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String throwMessage;
                    if (e.getMessage() != null && e.getMessage().startsWith("错误码")) {
                        throwMessage = "错误码：" + errcode + "，错误信息：" + message;
                    } else {
                        throwMessage = "数据异常";
                    }
                    throw new IllegalStateException(throwMessage);
                }
                return null;
            }
        });
    }

    @Override
    public void judgeHandOverTime(int order, String vehicleNum, String orderNo, String tag) {

    }

    @Override
    public void OrderforOwnerReturnVehicle(final String vehicleNum) {
        // Uses the shorter request constructor, which carries only the session values and the
        // vehicle number.
        OrderForOwnerHandoverRequest orderReturnVeReq = new OrderForOwnerHandoverRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, vehicleNum);
        netManager.getPostData(ServerApi.Api.UPDATEORDER_FOROWNERRETURN_VEHICLE, orderReturnVeReq, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse != null) {
                    // Only errcode 0 reaches the view; a parsed response with any other code
                    // produces no view call here.
                    if (TextUtils.equals("0", baseResponse.getErrcode())) {
                        mvpView.OrderforOwnerReturnVehicleSuccess(vehicleNum);
                    }
                }
            }

            @Override
            public void onErrors(String errCode, String errMsg) {
                super.onErrors(errCode, errMsg);
                mvpView.requestError(errCode, errMsg);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }
        });
    }

    /**
     * POST body for the auto-cancel call, holding only the order number.
     */
    public class CancleOrderRequest {
        private String orderNo;

        public CancleOrderRequest(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    @Override
    public void cancleOrder(final String orderNo) {
        LogUtils.e("AUTOCANCLEORDER取消订单");
        CancleOrderRequest request = new CancleOrderRequest(orderNo);
        netManager.getPostData(ServerApi.Api.AUTOCANCLEORDER, request, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse == null) return;
                if (TextUtils.equals("0", baseResponse.getErrcode())) {
                    mvpView.cancleOrderSuccess();
                }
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

    /**
     * 续租请求参数
     */
    class RenewRequest {
        /**
         * Shared body for both the refuse-renewal and get-renewal calls.
         */
        public String orderNo;
        public RenewRequest(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    @Override
    public void refuseRenew(String orderNo) {
        // EmptyJsonCallback delivers an ErrorResponse, so non-zero codes in a parsed response go
        // to requestError instead of being dropped.
        netManager.getPostData(ServerApi.Api.OWNER_REFUSE_RENEW, new RenewRequest(orderNo), new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse response, Call call, Response rawResponse) {
                if (response == null) return;
                if ("0".equals(response.getErrorCode())) {
                    // The argument 1 marks this manual refusal; autoRefuseRenew reports 2 through
                    // the same view method.
                    mvpView.showRefuseRenewResult(1);
                } else {
                    mvpView.requestError(response.getErrorCode(), response.getMessage());
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.requestError(code, message);
            }
        });
    }

    @Override
    public void getRenew(String orderNo) {
        // Uses the same request body and result handling as refuseRenew, except that success calls
        // showGetRenewResult with no argument.
        netManager.getPostData(ServerApi.Api.OWNER_GET_RENEW, new RenewRequest(orderNo), new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse response, Call call, Response rawResponse) {
                if (response == null) return;
                if ("0".equals(response.getErrorCode())) {
                    mvpView.showGetRenewResult();
                } else {
                    mvpView.requestError(response.getErrorCode(), response.getMessage());
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                mvpView.requestError(code, message);
            }
        });
    }

    @Override
    public void autoRefuseRenew(final String orderNo) {
        // 自动拒绝续租
        netManager.getData(ServerApi.Api.OWNER_REFUSE_RENEW_AUTO, "orderNo", orderNo, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse == null) return;
                if (TextUtils.equals("0", baseResponse.getErrcode())) {
                    // The argument 2 marks the automatic path, as opposed to the manual refusal,
                    // which reports 1.
                    mvpView.showRefuseRenewResult(2);
                }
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
    public void getInvoice(final String orderNo) {
        // Partner is a fixed query value sent along with the order number.
        netManager.getData(ServerApi.Api.GET_INVOICE, "orderNo", orderNo, "partner", "2000001", new JsonCallback<InvoiceBean>(InvoiceBean.class) {
            @Override
            public void onSuccess(InvoiceBean bean, Call call, Response response) {
                // The bean is forwarded without a null check, together with the order number
                // captured from the call.
                mvpView.getInvoiceSuccess(bean, orderNo);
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
}
