/*
 * Copies the three known keys out of the Alipay result map into fields; a caller then checks
 * resultStatus.
 */
package com.garsanex.dependencieslib.utils;

import java.util.Map;

/**
 * 支付宝支付结果: the map PayTask.payV2 returns, read as resultStatus ("9000" is paid), result
 * and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        // Keys missing from the map also give null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
