package com.zenmeno.instago.net.request;

/**
 * 支付违章处理费
 */
public class PayReportfeeRequest {
    private String orderNo;
    private String goloUserId;
    private String payType;
    private String money;

    public PayReportfeeRequest(String orderNo, String goloUserId, String payType, String money) {
        this.orderNo = orderNo;
        this.goloUserId = goloUserId;
        this.payType = payType;
        this.money = money;
    }
}
