/*
 * Connects the traffic screens to the network layer. Each call builds a request from its arguments
 * and posts it through the injected NetManager. The outcome then goes to the mvpView inherited
 * from BasePresenter. initOrderTraffic lets JsonCallback map the reply into TrafficSearchResponse,
 * then relays success, login expiry or error. handledTrffic reads the raw reply itself and picks
 * the view callback from its errcode, so the view learns about a handle action only through
 * handledSuccess, loginOutDate or requestError.
 */
package com.zenmeno.instago.traffic;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.google.gson.Gson;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.OrderTrafficRequest;
import com.zenmeno.instago.net.request.TrafficDetailHandleRequest;
import com.zenmeno.instago.net.result.TrafficHandledResult;
import com.zenmeno.instago.net.result.TrafficSearchResponse;
import com.zenmeno.instago.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

public class OrderTrafficPresenter extends BasePresenter<OrderTrafficListContract.View> implements OrderTrafficListContract.Presenter {
    /**
     * Supplied by the caller, which builds it with its own activity; every request in this class
     * goes through it.
     */
    private NetManager netManager;
    public OrderTrafficPresenter(OrderTrafficListContract.View view, NetManager netManager) {
        super(view);
        this.netManager = netManager;
    }
    @Override
    public void initOrderTraffic(String orderNumber) {
        OrderTrafficRequest request = new OrderTrafficRequest(orderNumber);
        // Passing the result class to JsonCallback lets it turn the body into a
        // TrafficSearchResponse before onSuccess is called.
        netManager.getPostData(ServerApi.Api.GET_TRAFFIC_LIST,request,new JsonCallback<TrafficSearchResponse>(TrafficSearchResponse.class) {

            @Override
            public void onSuccess(TrafficSearchResponse result, Call call, Response response) {
                mvpView.initSuccess(result);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorcode, String message) {
                // The base handling runs first; the view then receives the same code and message
                // so it can hide its loading indicator and show the text.
                super.onErrors(errorcode, message);
                mvpView.requestError(errorcode,message);
            }
        });
    }


    @Override
    public void handledTrffic(String sole,String handleType) {

        TrafficDetailHandleRequest request = new TrafficDetailHandleRequest(sole, handleType);
        // Typed as Object because the body is parsed by hand in convertSuccess. All view callbacks
        // but onError's fire from there, and onSuccess only ever receives null.
        netManager.getPostData(ServerApi.Api.HANDLETRAFFIC, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {

            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                // An OkHttp body can be read only once, so the text is kept in a local and used
                // for both parsing and logging.
                String string = response.body().string();
                TrafficHandledResult result = new Gson().fromJson(string, TrafficHandledResult.class);
                LogUtils.d("=========json=========" + string);
                // A fixed default replaces a missing server message, so this path never hands the
                // view a null message.
                String message = "获取成功";
                if (result.getMessage() != null) {
                    message = result.getMessage();
                }
                // A switch on a String throws NullPointerException if errcode is null. Example:
                // "0" calls handledSuccess, and "14" calls loginOutDate with no message. "9001"
                // runs onFailed9001 first and then does the same as "1" and every other code:
                // onMessage followed by requestError with that code.
                switch (result.getErrcode()) {
                    case "0":
                        mvpView.handledSuccess();
                        break;
                    case "1":
                        onMessage(result.getErrcode(), message);
                        mvpView.requestError(result.getErrcode(), message);
                        break;
                    case "14":
                        mvpView.loginOutDate();
                        break;
                    case "9001":
                        onFailed9001(message);
                        onMessage(result.getErrcode(), message);
                        mvpView.requestError(result.getErrcode(), message);
                        break;
                    default:
                        onMessage(result.getErrcode(), message);
                        mvpView.requestError(result.getErrcode(), message);
                        break;
                }
                return null;
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // convertSuccess tells the view of every errcode, so only a failed request or an
                // unreadable body arrives here.
                super.onError(call, response, e);
                // The view gets an empty code with a fixed message, so it cannot tell network
                // failures apart by code.
                mvpView.requestError("", "网络连接失败,请检查网络连接");
            }
        });
    }
}
