/*
 * Holds the deposit-payment details for one order as strings: order number, price type, amount and
 * two deposit values, all set once in the constructor.
 */
package com.velneria.activity.main;

public class PayDepositEvent {
    public String orderNo;
    public String payPriceType;
    public String money;
    public String vehicleDeposit;
    public String violationDeposit;

    public PayDepositEvent(String orderNo, String payPriceType, String money, String vehicleDeposit, String violationDeposit) {
        this.orderNo = orderNo;
        this.payPriceType = payPriceType;
        this.money = money;
        this.vehicleDeposit = vehicleDeposit;
        this.violationDeposit = violationDeposit;
    }
}
