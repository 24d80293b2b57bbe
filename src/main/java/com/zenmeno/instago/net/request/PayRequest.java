/*
 * Collects what a payment call needs: user identities and token, pay type and price, order number,
 * tenant record, price type, and an optional relet ID. Only orderNo has a getter; every other
 * field is fixed at construction.
 */
package com.zenmeno.instago.net.request;

public class PayRequest {

    /**
     * 支付请求字段
     */

    private String userId;
    private String token;
    private String payType;
    private String payPrice;
    private String orderNo;
    private String vehTenantId;
    /**
     * 车主或者租客
     */
    private String loginUserId;
    /**
     * 0.租金 2.订单保险
     */
    private String payPriceType;
    /**
     * 联动支付使用
     */
    private String reletId;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Parameter order (userId, token, loginUserId, payType, ...) differs from the field order, so
     * check positions when calling. Amounts such as payPrice arrive as strings and are neither
     * parsed nor validated here.
     */
    public PayRequest(String userId, String token, String loginUserId, String payType,
                      String payPrice, String orderNo, String vehTenantId, String payPriceType, String reletId) {
        this.userId = userId;
        this.token = token;
        this.payType = payType;
        this.payPrice = payPrice;
        this.orderNo = orderNo;
        this.vehTenantId = vehTenantId;
        this.loginUserId = loginUserId;
        this.payPriceType = payPriceType;
        this.reletId = reletId;
    }

    /**
     * Builds a one-line text form that lists all nine fields.
     */
    @Override
    public String toString() {
        return "PayRequest{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", payType='" + payType + '\'' +
                ", price='" + payPrice + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", violationId='" + vehTenantId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", payPriceType='" + payPriceType + '\'' +
                ", reletId='" + reletId + '\'' +
                '}';
    }

}
