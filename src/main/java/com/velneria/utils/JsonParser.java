/*
 * Builds text from a dictation result in JSON. On a parse error it prints the trace and returns
 * the words joined before the failure, or an empty string.
 */
package com.velneria.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析讯飞听写结果
 */
public class JsonParser {

    /**
     * Joins the first candidate word of every segment: {"ws":[{"cw":[{"w":"你好"}]}, ...]}.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // An empty cw array makes getJSONObject(0) throw, which ends the loop at that
                // segment.
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
