/*
 * Builds a Retrofit Gson converter whose Gson accepts lenient JSON and uses StringNullAdapter for
 * String values; each call makes a new Gson.
 */
package com.talritix.carsharing.api.converter

import com.google.gson.GsonBuilder
import com.talritix.carsharing.api.adapter.StringNullAdapter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 宽松解析的Gson转换器，null字符串读作空字符串
 */
object WGsonConverFactory {
    fun create(): Converter.Factory {
        val gson = GsonBuilder()
            .setLenient()
            .registerTypeAdapter(String::class.java, StringNullAdapter())
            .create()
        return GsonConverterFactory.create(gson)
    }
}
