/*
 * Reply that starts a payment: payType picks the channel, and resultMap holds either the WeChat
 * app pay fields or the single Alipay result string, because both channels share one nested bean.
 */
package com.zenmeno.instago.net.result;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数; payType 1 微信, 2 支付宝
 */
public class WXAndAliPayBean {
    private String payType;
    private ResultMapBean resultMap;

    public String getPayType() {
        return payType;
    }

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    /**
     * 微信支付参数, 支付宝为 result
     */
    public static class ResultMapBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Because package is a Java keyword, the field is named packageX, and Gson's
         * SerializedName maps the JSON key "package" onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;
        /**
         * This field holds the Alipay payment string; any field that a reply leaves out stays
         * null.
         */
        private String result;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public String getResult() {
            return result;
        }
    }
}
