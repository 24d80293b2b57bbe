/*
 * Mutable holder of an order number, payment type and payment time.
 */
package com.velneria;

/**
 * 最近一次支付成功的订单: 订单页据此把 60 秒内刚支付的同一订单视为处理中.
 */
public class PayInfo {
    public long payTime;
    public String orderNo;
    public String payType;
}
