/*
 * Declares the steward-binding screen's callbacks for a loaded list, a finished bind, an error and
 * an expired login. Also declares the presenter call that binds a steward to a car, given the ids
 * plus the vehicle brand and model.
 */
package com.zenmeno.instago.carManager;

import com.zenmeno.instago.net.result.NewStewardResponse;

/**
 * 添加车辆管家的契约接口
 */

public interface AddCarManagerContract {
    interface View<Presenter>{
        /**
         * 获取管家列表成功
         */
        void getNewServerListSuccess(NewStewardResponse response);
        /**
         * 绑定成功
         */
        void bindSuccess();

        /**
         * 错误信息
         */
        void initError(String e, String erroMessage);

        void loginOutDate();
    }

    interface Presenter{
        /**
         * In the activity's calls, s carries the people role id and comes just before
         * stewardRoleId.
         */
        void bindServer(String vehId, String vehNo, String goloUserId,
                        String s, String stewardRoleId,
                        String vehicleBrand, String vehicleModel);
    }
}
