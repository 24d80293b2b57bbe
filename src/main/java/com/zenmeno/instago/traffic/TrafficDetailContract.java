/*
 * Pairs a presenter that loads one violation's details by its id with a view that gets the
 * response, a logout signal, or an error code and message.
 */
package com.zenmeno.instago.traffic;

import com.zenmeno.instago.net.result.TrafficDetailResponse;

/**
 * One violation's details, opened from a message.
 */
public interface TrafficDetailContract {

    interface Presenter {
        void initTrafficDetail(String violationId);
    }

    interface View {
        void selectSuccess(TrafficDetailResponse response);

        void loginOut();

        void requestFailed(String errCode, String msg);
    }
}
