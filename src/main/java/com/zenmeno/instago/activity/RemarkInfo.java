package com.zenmeno.instago.activity;

/**
 * The hint text shown under the customer-service QR code on the pay-success screen.
 */
public class RemarkInfo {

    private String remark;

    public String getRemark() {
        return remark;
    }
}
