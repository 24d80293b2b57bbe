/*
 * Retrofit converter factory that handles only the exact String type, reading a response body as
 * text and sending a String parameter as a text/plain body.
 */
package com.talritix.carsharing.api.adapter

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * String类型的请求参数和返回值按纯文本处理，其他类型交给后面的转换器
 */
class ToStringConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null lets Retrofit consult later factories, so this must be registered before
        // a JSON factory for a String to be treated as plain text.
        return if (String::class.java == type) Converter<ResponseBody, String> { it.string() } else null
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return if (String::class.java == type) Converter<String, RequestBody> { it.toRequestBody(MEDIA_TYPE) } else null
    }

    companion object {
        private val MEDIA_TYPE = "text/plain".toMediaTypeOrNull()
    }
}
