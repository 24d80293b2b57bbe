/*
 * Carries one tenant payment: the order number, pay method, whether it is the first or the final
 * payment, the amount, and the tenant, login, golo and user ids.
 */
package com.zenmeno.instago.net.request;

/**
 * 确定支付
 */

public class DealOrderForTenantPayRequest {
    private String orderNo;//订单号
    private String payType;//支付方式
    private String payPriceType;//payPriceType 判断是第一次支付 还是尾款支付
    /**
     * The amount stays a string; this class does no parsing or rounding.
     */
    private String payPrice;//支付amount
    private String vehTenantId;//租客ID
    private String loginUserId;
    private String goloUserId;
    private String userId;


    /**
     * Arguments follow the field order exactly.
     */
    public DealOrderForTenantPayRequest(String orderNo, String payType, String payPriceType, String payPrice, String vehTenantId, String loginUserId, String goloUserId, String userId) {
        this.orderNo = orderNo;
        this.payType = payType;
        this.payPriceType = payPriceType;
        this.payPrice = payPrice;
        this.vehTenantId = vehTenantId;
        this.loginUserId = loginUserId;
        this.goloUserId = goloUserId;
        this.userId = userId;
    }

    /**
     * Lists all eight fields, each in single quotes, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "DealOrderForTenantPayRequest{" +
                "orderNo='" + orderNo + '\'' +
                ", payType='" + payType + '\'' +
                ", payPriceType='" + payPriceType + '\'' +
                ", payPrice='" + payPrice + '\'' +
                ", vehTenantId='" + vehTenantId + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", goloUserId='" + goloUserId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
