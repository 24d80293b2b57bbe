/*
 * Fetches the fee detail of one order and passes the outcome to the view handed to BasePresenter.
 * The order number is wrapped in VehicleOrderFeeDetailRequest and posted to the fee-detail
 * endpoint. Success, expired login and errors each map to one View method, with no loading
 * handling in between.
 */
package com.zenmeno.instago.activity;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;

import okhttp3.Call;
import okhttp3.Response;

public class RechargePayPresenter extends BasePresenter<RechargePayContract.View> implements RechargePayContract.Presenter{

    private NetManager netManager;
    public RechargePayPresenter(RechargePayContract.View view, NetManager netManager) {
        super(view);
        this.netManager=netManager;
    }

    @Override
    public void getVehicleOrderFeeDetailForTenant(String orderNo) {
        VehicleOrderFeeDetailRequest vehicleOrderFeeDetailRequest=new VehicleOrderFeeDetailRequest(orderNo);
        netManager.getPostData(ServerApi.Api.GET_VEHICLE_ORDER_FEE_DETAIL_FOR_TENANT, vehicleOrderFeeDetailRequest, new JsonCallback<VehicleOrderFeeDetail>(VehicleOrderFeeDetail.class) {
            @Override
            public void onSuccess(VehicleOrderFeeDetail vehicleOrderFeeDetail, Call call, Response response) {
                // The parsed detail goes to the view unchanged.
                mvpView.getVehicleOrderFeeDetailForTenantSuc(vehicleOrderFeeDetail);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errCode, String msg) {
                super.onErrors(errCode, msg);
                // Errors always reach the view with flag 3, after the base callback's own error
                // handling has run; the server's error code is not passed on.
                mvpView.onErrors(3,msg);
            }
        });
    }
    /**
     * Holds only the order number, as the object given to getPostData for the fee-detail request.
     */
    class VehicleOrderFeeDetailRequest{

        public String orderNo;

        public VehicleOrderFeeDetailRequest(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
