/*
 * Carries the ids, token and order state used to cancel an order from the vehicle owner's side.
 */
package com.zenmeno.instago.net.request;

/**
 * 取消车主订单
 */

public class CancelOwnerOrderRequest {
    private String userId;
    private String token;
    private String orderState;
    private String orderId;
    private String orderNo;
    private String vehOwnerId;
    private String loginUserId;

    /**
     * As in CancelOrderRequest, loginUserId is the second parameter even though its field is
     * declared last.
     */
    public CancelOwnerOrderRequest(String userId, String loginUserId, String token, String orderState, String orderId, String orderNo, String vehOwnerId) {
        this.userId = userId;
        this.token = token;
        this.orderState = orderState;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.vehOwnerId = vehOwnerId;
        this.loginUserId = loginUserId;
    }
}
