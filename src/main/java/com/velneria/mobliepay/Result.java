/*
 * Splits a semicolon-separated result string into resultStatus, memo and result; a null input
 * leaves all three null.
 */
package com.velneria.mobliepay;

/**
 * 支付宝支付结果串 resultStatus={9000};memo={...};result={...} 的解析
 */
public class Result {
    public String resultStatus;
    public String memo;
    public String result;

    public Result(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because it also starts with "result"; the other
            // order would put it in the result field.
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            }
        }
    }

    private static String value(String part, String key) {
        String prefix = key + "={";
        if (part.startsWith(prefix) && part.endsWith("}")) {
            // With key "memo", "memo={abc}" gives substring(6, 9) = "abc"; the fallback turns
            // "memo=abc" into substring(5) = "abc".
            return part.substring(prefix.length(), part.length() - 1);
        }
        return part.substring(Math.min(part.length(), key.length() + 1));
    }
}
