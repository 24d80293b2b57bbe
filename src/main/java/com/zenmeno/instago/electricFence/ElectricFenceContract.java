/*
 * Pairs the fence screen's callbacks for save success, errors and expired login with the
 * presenter's single save call.
 */
package com.zenmeno.instago.electricFence;

public interface ElectricFenceContract {
    interface View {
        void setSuccess();

        void requestError(String code, String msg);

        void loginout();
    }

    interface Presenter {
        void commitElectriceSet(String goloVehId, String isWarnInDzwl, String isWarnOutDzwl);
    }
}
