/*
 * Payment request fields, all strings, including order number and cost.
 */
package com.velneria.webCommon;

public class PayInfo{
    public String payPriceType;//1:预授权   2：付款
    public String orderNo;
    public String reletId;//定义为续租参数
    public String orderRealCost;
    public String vehTenantId;
}
