package com.zenmeno.instago.traffic;

import com.zenmeno.instago.net.result.TrafficOwnerBean;

/**
 * Look-up of a car's violations by plate, engine number and frame number.
 */
public interface CarTrafficContract {

    interface Presenter {
        void getTrafficList(String carNum, String carEng, String vehicle);
    }

    interface View {
        void selectSuccess(TrafficOwnerBean bean);

        void loginOut();

        void requestFailed(String errorId, String msg);
    }
}
