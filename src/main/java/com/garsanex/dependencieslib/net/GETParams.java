/*
 * Turns the inherited ordered parameter map into a URL query string. Pairs are emitted in
 * insertion order and joined with &, with keys and values encoded as UTF-8.
 */
package com.garsanex.dependencieslib.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * GET 参数: toString 给出 URL 编码的查询串 k1=v1&k2=v2
 */
public class GETParams extends NetParams {

    public GETParams() {
    }

    public GETParams(Map<String, String> map) {
        params.putAll(map);
    }

    @Override
    public GETParams put(String key, String value) {
        // Overridden only to narrow the return type, so chained put calls keep returning
        // GETParams.
        super.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Example: put("q","a b") then put("id","1") gives "q=a+b&id=1", because URLEncoder
            // turns a space into +.
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        // A null key or value becomes an empty text, so a null value yields "key=".
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw text if UTF-8 were unavailable.
            return s;
        }
    }
}
