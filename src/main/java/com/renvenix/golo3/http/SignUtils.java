/*
 * Builds a request signature from a parameter map and a token, hashing with MD5Util.
 */
package com.renvenix.golo3.http;

import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名: 参数按名称排序后把值依次拼接, 末尾加 token, 取 MD5
 */
public class SignUtils {

    public static String getSign(String token, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural string order, so {b=2, a=1} with token t hashes 12t. Null
        // values are skipped, and a null token adds nothing.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null) {
                sb.append(entry.getValue());
            }
        }
        sb.append(token == null ? "" : token);
        return MD5Util.MD5(sb.toString());
    }
}
