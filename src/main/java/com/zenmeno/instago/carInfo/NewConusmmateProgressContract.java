/*
 * Pairs the presenter calls for loading a car's details and submitting it for audit with the view
 * callbacks in which those calls end.
 */
package com.zenmeno.instago.carInfo;

import com.zenmeno.instago.net.result.CarInfoData;

/**
 * 请求每一步所需要的数据
 */
public interface NewConusmmateProgressContract {

    interface Presenter {
        void initCarInfo(String carId);

        void commitAudit(String carId);
    }

    interface View<Presenter> {
        void getCarInfoDetail(CarInfoData data);
        /**
         * 提交审核成功
         */
        void commitSuccess();

        void loginOutDate();

        void requestError(String e, String errorString);
    }
}
