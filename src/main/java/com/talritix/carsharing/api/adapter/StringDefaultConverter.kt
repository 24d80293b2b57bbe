/*
 * Gson serializer and deserializer for String that reads the JSON string "null" as an empty string
 * and writes values back as a JSON primitive. deserialize first tests for that text and ignores
 * any exception the test throws. It then reads the primitive, turning a NumberFormatException into
 * a JsonSyntaxException.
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

class StringDefaultConverter : JsonSerializer<String>, JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        try {
            json?.let {
                if ("null" == it.asString) {
                    return ""
                }
            }
        } catch (ignore: Exception) {
        }
        // asJsonPrimitive throws for objects and arrays; only NumberFormatException is caught
        // here.
        try {
            return json.asJsonPrimitive.asString
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    override fun serialize(
        src: String?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src)
    }

}
