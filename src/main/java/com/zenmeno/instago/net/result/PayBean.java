/*
 * One top-up record; only invoiceStatus is an int, while the title, pay time, amount and total fee
 * are kept as strings.
 */
package com.zenmeno.instago.net.result;

/**
 * 充值记录
 */
public class PayBean {
    private int invoiceStatus;
    private String title;
    private String payTime;
    private String amount;
    private String totalFee;

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotalFee() {
        return totalFee;
    }
}
