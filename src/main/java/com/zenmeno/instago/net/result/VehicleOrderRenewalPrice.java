/*
 * Combines the renewal quote and the payment parameters in one reply: the new time range, the day
 * and hour counts, fee lines with their remarks, and the pay type with a
 * WXAndAliPayBean.ResultMapBean, so one object can both show the price and start payment.
 */
package com.zenmeno.instago.net.result;

/**
 * 续租费用和支付参数
 */
public class VehicleOrderRenewalPrice {
    private String beginTime;
    private String endTime;
    /**
     * Days and hours are strings, so counting with them needs parsing first.
     */
    private String days;
    private String hours;
    private String orderFee;
    private String basicFee;
    private String basicRemark;
    private String allFee;
    private String allRemark;
    private String nightFee;
    private String orderFeeTotal;
    private String payType;
    /**
     * This shares WXAndAliPayBean's nested type, so the WeChat fields and the Alipay result are
     * read here exactly as they are there.
     */
    private WXAndAliPayBean.ResultMapBean resultMap;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDays() {
        return days;
    }

    public String getHours() {
        return hours;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public String getBasicFee() {
        return basicFee;
    }

    public String getBasicRemark() {
        return basicRemark;
    }

    public String getAllFee() {
        return allFee;
    }

    public String getAllRemark() {
        return allRemark;
    }

    public String getNightFee() {
        return nightFee;
    }

    public String getOrderFeeTotal() {
        return orderFeeTotal;
    }

    public String getPayType() {
        return payType;
    }

    public WXAndAliPayBean.ResultMapBean getResultMap() {
        return resultMap;
    }
}
