/*
 * Filled by toOrderDetail and sent as JSON in the page URL.
 */
package com.velneria.webCommon;

public class OrderDetailInfo{
    public String type;//goOrderInfo
    public String token;
    public String orderNo;
}
