/*
 * Joins, in order, the "w" string of the first "cw" candidate of each "ws" element into one
 * string.
 */
package com.talritix.carsharing.utils

import org.json.JSONObject
import org.json.JSONTokener

/**
 * 讯飞听写结果解析：把ws数组中每个词的第一个候选拼成句子
 */
object JsonParser {
    @JvmStatic
    fun parseIatResult(json: String?): String {
        val ret = StringBuilder()
        try {
            val joResult = JSONObject(JSONTokener(json))
            val words = joResult.getJSONArray("ws")
            for (i in 0 until words.length()) {
                val items = words.getJSONObject(i).getJSONArray("cw")
                ret.append(items.getJSONObject(0).getString("w"))
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so the words appended before the failure are
            // still returned.
            e.printStackTrace()
        }
        return ret.toString()
    }
}
