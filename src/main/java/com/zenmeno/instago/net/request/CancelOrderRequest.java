/*
 * Carries the ids, token and order state needed to cancel an order, plus a flag for also
 * cancelling a package.
 */
package com.zenmeno.instago.net.request;

/**
 * 取消订单
 */

public class CancelOrderRequest {
    private String userId;
    private String token;
    private String orderState;
    private String orderId;
    private String orderNo;
    private String loginUserId;
    private String vehTenantId;
    private String isCancelPackage;

    /**
     * loginUserId is the second parameter although its field is declared sixth, so pass arguments
     * in this order, not field order.
     */
    public CancelOrderRequest(String userId, String loginUserId, String token, String orderState, String orderId, String orderNo, String vehTenantId,String isCancelPackage) {
        this.userId = userId;
        this.token = token;
        this.orderState = orderState;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.loginUserId = loginUserId;
        this.vehTenantId = vehTenantId;
        this.isCancelPackage=isCancelPackage;
    }

    /**
     * Prints only userId, token, orderState, orderId and orderNo, and shows the orderState value
     * under the label orderType.
     */
    @Override
    public String toString() {
        return "CancelOrderRequest{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", orderType='" + orderState + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }
}
