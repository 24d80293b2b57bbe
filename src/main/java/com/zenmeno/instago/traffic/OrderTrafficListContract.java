package com.zenmeno.instago.traffic;

import com.zenmeno.instago.net.result.TrafficSearchResponse;

/**
 * 违章相关逻辑接口
 */

public interface OrderTrafficListContract {


    /**
     * Callbacks for violations tied to one order; requestError and loginOutDate cover the failure
     * paths.
     */
    interface View<Presenter> {
        /**
         * 加载失败
         *
         * @param errorId
         * @param errorMsg
         */
        void requestError(String errorId, String errorMsg);

        /**
         * 登录过期，请重新登录
         */
        void loginOutDate();

        /**
         * 违章列表获取成功
         *
         * @param searchResponse
         */
        void initSuccess(TrafficSearchResponse searchResponse);

        /**
         * 处理违章成功
         */
        void handledSuccess();
    }

    /**
     * Both calls are keyed by orderId; handledTrffic also names one violation within that order.
     */
    interface Presenter {
        /**
         * 初始化该订单中的违章展示列表
         *
         * @param orderId
         */
        void initOrderTraffic(String orderId);

        /**
         * 处理该订单中的某一条违章
         *
         * @param orderId
         * @param trafficId
         */
        void handledTrffic(String orderId, String trafficId);
    }
}
