/*
 * Parameter holder whose LinkedHashMap keeps insertion order; re-putting an existing key replaces
 * its value but keeps its first position.
 */
package com.garsanex.dependencieslib.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数, 按加入顺序保存
 */
public abstract class NetParams {
    protected final Map<String, String> params = new LinkedHashMap<>();

    public NetParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> getParams() {
        // Returns the live map, not a copy, so changes made through it alter these parameters.
        return params;
    }
}
