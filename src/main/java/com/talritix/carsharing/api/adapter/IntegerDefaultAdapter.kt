/*
 * Gson adapter reading JSON null, empty text or the text "null" as 0 and other values as an Int;
 * serialization just wraps the value.
 */
package com.talritix.carsharing.api.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * 后台返回空字符串或"null"时按0处理
 */
class IntegerDefaultAdapter : JsonSerializer<Int>, JsonDeserializer<Int> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        try {
            // Exceptions from the string check are ignored so non-string elements fall through to
            // asInt.
            if (json.isJsonNull || json.asString == "" || json.asString == "null") {
                return 0.toInt()
            }
        } catch (ignore: Exception) {
        }
        try {
            return json.asInt
        } catch (e: NumberFormatException) {
            // Text like "1.5" or "abc" does not parse as an Int and surfaces as a
            // JsonSyntaxException.
            throw JsonSyntaxException(e)
        }
    }

    override fun serialize(src: Int?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
