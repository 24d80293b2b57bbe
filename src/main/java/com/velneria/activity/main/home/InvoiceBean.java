package com.velneria.activity.main.home;

/**
 * Invoice state of an order: 1 submitted, other values done.
 */
public class InvoiceBean {

    public int invoiceStatus;
}
