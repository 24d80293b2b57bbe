/*
 * Sends the order renewal requests for an OrderDetailContract.View and reports their outcomes back
 * through that view. renewCheck branches on the check type: "1" posts a ProlongRequest and reads
 * only an error code, while "2" calls getData and receives OrderPriceData. renewCommit parses the
 * reply itself in convertSuccess and routes on errcode. autoRefuseRenew sends its request without
 * a loading indicator. The view and NetManager are supplied once in the constructor and shared by
 * all callbacks.
 */
package com.zenmeno.instago.activity;

import android.util.Log;

import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.OrderPriceData;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    NetManager mNetManager;
    OrderDetailContract.View mView;


    public OrderDetailPresenter(OrderDetailContract.View view, NetManager netManager) {
        this.mNetManager = netManager;
        this.mView = view;
    }


    @Override
    public void renewCheck(final String checkType, final String orderNo, final String prolongZkydycEndTime) {
        // Loading is shown before the type is tested; the callbacks of each branch below hide it
        // again on the paths they handle.
        mView.showLoading();
        if ("1".equals(checkType)) {
            // validateType is fixed to "1" in the body, matching checkType, and the fields travel
            // as a posted object rather than as getData arguments.
            ProlongRequest prolongRequest = new ProlongRequest("1", orderNo, prolongZkydycEndTime);

            mNetManager.getPostData(ServerApi.Api.RENEW_ORDER_CHECK, prolongRequest, new EmptyJsonCallback() {
                @Override
                public void onSuccess(ErrorResponse errorResponse, Call call, Response response) {
                    // EmptyJsonCallback yields an ErrorResponse; errcode "0" reports success with
                    // the literal message "0", and any other code forwards the server's code and
                    // message.
                    if ("0".equals(errorResponse.getErrorCode())) {
                        mView.hideLoading();
                        mView.showRenewCheckResult1(checkType, "0");
                    } else {
                        mView.hideLoading();
                        mView.onError(errorResponse.getErrorCode(), errorResponse.getMessage());
                    }
                }

                @Override
                public void loginOutDate() {
                    mView.hideLoading();
                    mView.loginOutDate();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    mView.hideLoading();
                    // Transport failures are reported with an empty code and a fixed network-error
                    // message rather than a server code.
                    mView.onError("", "查询失败，请检查网络连接");
                }

            });
        } else if ("2".equals(checkType)) {
            // Type "2" passes the same three fields as alternating name and value arguments to
            // getData, on the same RENEW_ORDER_CHECK endpoint.
            mNetManager.getData(ServerApi.Api.RENEW_ORDER_CHECK, "validateType", checkType, "orderNo", orderNo, "prolongZkydycEndTime", prolongZkydycEndTime,
                    new JsonCallback<OrderPriceData>(OrderPriceData.class) {

                        @Override
                        public void onSuccess(OrderPriceData orderPriceResult, Call call, Response response) {
                            mView.hideLoading();
                            mView.showRenewCheckResult2(checkType, orderPriceResult);
                        }

                        @Override
                        public void loginOutDate() {
                            mView.hideLoading();
                            mView.loginOutDate();
                        }

                        @Override
                        public void onErrors(String code, String message) {
                            mView.hideLoading();
                            super.onErrors(code, message);
                            // The view gets the server's code and message after loading is hidden
                            // and the base handling has run.
                            mView.onError(code, message);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Unlike the type "1" branch, a transport failure here only hides
                            // loading and sends no error to the view.
                            mView.hideLoading();
                        }
                    });
        }
    }

    @Override
    public void renewCommit(String orderNo, String prolongZkydycEndTime) {
        mView.showLoading();
        mNetManager.getData(ServerApi.Api.RENEW_ORDER_COMMIT, "orderNo", orderNo, "prolongZkydycEndTime", prolongZkydycEndTime,
                new JsonCallback<Object>(Object.class) {

                    // Fields of this anonymous callback, so each renewCommit call gets its own
                    // set.
                    private String mErroCode;
                    private String mRetcode;
                    private String mMessage;


                    @Override
                    public OrderPriceData convertSuccess(okhttp3.Response response) throws Exception {
                        String url = response.request().url().toString();
                        String json = response.body().string();
                        Log.d(">", "===返回的url地址===" + url);
                        Log.d(">", "=========json=========" + json);

                        // A parse failure here is outside the try and propagates; inside it, a
                        // missing errcode or retcode throws a NullPointerException that is caught
                        // and printed, and then no view callback fires.
                        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                        try {
                            // A missing message falls back to a fixed default text, so every
                            // branch below has a message to show.
                            if (jsonObject.get("message") != null) {
                                mMessage = jsonObject.get("message").getAsString();
                            } else {
                                mMessage = "获取成功";
                            }
                            mErroCode = jsonObject.get("errcode").getAsString();
                            // retcode is read before routing, so a reply without it stops here and
                            // reaches no branch.
                            mRetcode = jsonObject.get("retcode").getAsString();

                            // Routing example: "0" calls showRenewCommitResult("0"), "14" goes to
                            // this callback's loginOutDate, and "9001" calls onFailed9001 and then
                            // reports the error. Every other code, listed or not, reports its code
                            // and message through onError.
                            switch (mErroCode) {
                                case "0":
                                    mView.showRenewCommitResult("0");
                                    break;
                                case "14":
                                    // Calls the override below, which hides loading and forwards
                                    // to the view.
                                    loginOutDate();
                                    break;
                                case "9001":
                                    // onFailed9001 is inherited through JsonCallback and gets the
                                    // message before the view is told.
                                    onFailed9001(mMessage);
                                    mView.onError(mErroCode, mMessage);
                                    break;
                                case "1":
                                case "13":
                                case "16":
                                case "11":
                                case "50020":
                                    mView.onError(mErroCode, mMessage);
                                    break;

                                default:
                                    mView.onError(mErroCode, mMessage);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Object order, Call call, okhttp3.Response response) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        mView.hideLoading();
                        mView.onError("", "查询失败，请检查网络连接");
                    }

                    @Override
                    public void loginOutDate() {
                        mView.hideLoading();
                        mView.loginOutDate();
                    }

                    @Override
                    public void onErrors(String code, String message) {
                        mView.hideLoading();
                        super.onErrors(code, message);
                        mView.onError(code, message);
                    }
                });


    }

    @Override
    public void autoRefuseRenew(String orderNo) {
        // No showLoading here, so none of these callbacks touch the indicator; success does
        // nothing, and only login expiry and server errors reach the view.
        mNetManager.getData(ServerApi.Api.OWNER_REFUSE_RENEW_AUTO, "orderNo", orderNo,
                new JsonCallback<BaseResponse>(BaseResponse.class) {

                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

                    }

                    @Override
                    public void loginOutDate() {
                        mView.loginOutDate();
                    }

                    @Override
                    public void onErrors(String code, String message) {
                        super.onErrors(code, message);
                        mView.onError(code, message);
                    }
                });
    }

    /**
     * Body for the type "1" check; its public field names match the argument names used by the
     * type "2" call.
     */
    class ProlongRequest {

        public String validateType;
        public String orderNo;
        public String prolongZkydycEndTime;

        public ProlongRequest(String validateType, String orderNo, String prolongZkydycEndTime) {
            this.validateType = validateType;
            this.orderNo = orderNo;
            this.prolongZkydycEndTime = prolongZkydycEndTime;
        }
    }

}
