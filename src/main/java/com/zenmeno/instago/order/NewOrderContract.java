/*
 * Lets the new-order screen receive vehicle status or a request error. The presenter side declares
 * no methods.
 */
package com.zenmeno.instago.order;

import com.zenmeno.instago.net.result.CarStatusResponse;

public interface NewOrderContract {
    interface Presenter {

    }

    interface View {
        void requestError(String errorCode, String errorMessage);

        void initCarStatusSuccess(CarStatusResponse response);
    }

}
