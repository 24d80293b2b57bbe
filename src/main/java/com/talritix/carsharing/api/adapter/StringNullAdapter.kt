/*
 * Streaming Gson adapter that reads both JSON null and the string "null" as an empty string, so
 * readers never get null back, while a null value is written out as JSON null.
 */
package com.talritix.carsharing.api.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringNullAdapter : TypeAdapter<String?>() {
    override fun read(reader: JsonReader): String? {
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return ""
        }
        // nextString also accepts a number token and returns its text.
        val asString =  reader.nextString()
        return if ("null" != asString) asString else ""
    }

    override fun write(writer: JsonWriter, value: String?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value)
    }

}
