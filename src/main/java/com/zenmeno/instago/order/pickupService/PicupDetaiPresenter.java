/*
 * Fetches a vehicle order's details and hands them to the bound PickupDetailContract view.
 * queryThirdStatus sends one request and routes its success, session-expiry and error outcomes to
 * the matching view methods.
 */
package com.zenmeno.instago.order.pickupService;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.OrderDetailRequest;
import com.zenmeno.instago.net.result.OrderDetails;

import okhttp3.Call;
import okhttp3.Response;

public class PicupDetaiPresenter extends BasePresenter<PickupDetailContract.View> implements PickupDetailContract.Presenter {

    private NetManager mNetManager;
    private Context mContext;

    public PicupDetaiPresenter(PickupDetailContract.View view, NetManager netManager, Context context) {
        super(view);
        mNetManager   = netManager;
        mContext=context;
    }

    @Override
    public void queryThirdStatus(final int whitch, String orderNo) {

        // USER_ID fills both of the first two arguments, followed by the order number and the
        // stored token.
        OrderDetailRequest odr=new OrderDetailRequest(ServerApi.USER_ID,ServerApi.USER_ID,orderNo, ServerApi.TOKEN);

        mNetManager.getData(ServerApi.Api.GET_VEHICLE_ORDER_INFO, odr, new JsonCallback<OrderDetails>(OrderDetails.class) {

            @Override
            public void onSuccess(OrderDetails orderDetails, Call call, Response response) {
                // A null body is dropped, so in that case the view gets no callback at all.
                if (orderDetails != null) {
                    mvpView.showQueryThirdStatus(whitch, orderDetails);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String erroMessage) {
                // The base error handling runs before the view is told.
                super.onErrors(errCode, erroMessage);

                mvpView.onError(errCode, erroMessage);

            }
        });

    }

}
