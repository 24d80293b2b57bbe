/*
 * Holds five public strings, including orderNo and orderRealCost, with no logic.
 */
package com.talritix.carsharing.bean;

public class PayInfo {
    public String reletId;
    public String orderRealCost;
    public String payPriceType;
    public String vehTenantId;
    public String orderNo;
}
