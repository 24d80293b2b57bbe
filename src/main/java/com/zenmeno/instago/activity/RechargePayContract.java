/*
 * Declares the fee-detail call a presenter makes for an order number, and the view's callbacks for
 * success, error and expired login.
 */
package com.zenmeno.instago.activity;

public interface RechargePayContract {
    interface Presenter {

        void getVehicleOrderFeeDetailForTenant(String orderNo);

    }

    interface View {

        void onErrors(int flag,String msg);
        void getVehicleOrderFeeDetailForTenantSuc(VehicleOrderFeeDetail vehicleOrderFeeDetail);
        void loginOutDate();

    }
}
