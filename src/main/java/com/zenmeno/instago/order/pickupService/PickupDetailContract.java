/*
 * Declares the callbacks a pickup detail screen receives and the single request its presenter
 * accepts: queryThirdStatus, which takes a type and an order id.
 */
package com.zenmeno.instago.order.pickupService;

import com.zenmeno.instago.net.result.OrderDetails;

public interface PickupDetailContract {
    interface View {
        void onError(String code, String message);

        void showUploadResult();

        void loginOutDate();

        /**
         * The type and the order details arrive together, so the screen gets both in one call.
         */
        void showQueryThirdStatus(int type,OrderDetails drivingOrderInfo);


    }

    interface Presenter {

        void queryThirdStatus(int type,String orderId);
    }
}
