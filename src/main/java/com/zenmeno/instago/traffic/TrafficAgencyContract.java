/*
 * Couples the presenter's single request, which marks one row's violation with a status, to the
 * view's three outcome callbacks.
 */
package com.zenmeno.instago.traffic;

public interface TrafficAgencyContract {
    interface Presenter {
        void handledTraffic(String violationSole, String handled,int position);
    }
    interface View {
        void initSuccess(int position);
        void loginOut();
        void requestError(String errorCode ,String message);
    }
}
