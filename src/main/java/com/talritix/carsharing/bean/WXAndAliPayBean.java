/*
 * Pairs a payType string with a ResultMapBean from this package, each behind a getter and setter
 * that store values unchecked.
 */
package com.talritix.carsharing.bean;

public class WXAndAliPayBean {

    private String payType;
    private ResultMapBean resultMap;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    public void setResultMap(ResultMapBean resultMap) {
        this.resultMap = resultMap;
    }

}
