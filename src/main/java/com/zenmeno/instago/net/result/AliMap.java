/*
 * Holds Alipay payment parameters as a pay type string plus a nested bean with one result string;
 * getters and setters are provided at both levels, so either level can be built in code or read
 * back.
 */
package com.zenmeno.instago.net.result;

/**
 * 支付宝支付参数
 */
public class AliMap {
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

    /**
     * Carries only the result string, unlike WXAndAliPayBean.ResultMapBean, which also holds
     * WeChat fields.
     */
    public static class ResultMapBean {
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
