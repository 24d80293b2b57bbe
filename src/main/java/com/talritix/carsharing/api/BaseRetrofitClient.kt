/*
 * Builds Retrofit service implementations on an OkHttp client with fixed timeouts, a subclass hook
 * for extra client setup, and connectivity and error interceptors. `getService` makes a fresh
 * Gson, client and Retrofit instance on every call, so services do not share a connection pool.
 * Converter order matters: Retrofit uses the first factory that accepts a type, so types handled
 * by `ToStringConverterFactory` never reach Gson. Responses are adapted through
 * `LiveDataCallAdapterFactory`.
 */
package com.talritix.carsharing.api

import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.DateTypeAdapter
import com.talritix.carsharing.api.adapter.DoubleDefaultAdapter
import com.talritix.carsharing.api.adapter.IntegerDefaultAdapter
import com.talritix.carsharing.api.adapter.LiveDataCallAdapterFactory
import com.talritix.carsharing.api.adapter.LongDefaultAdapter
import com.talritix.carsharing.api.adapter.StringNullAdapter
import com.talritix.carsharing.api.adapter.ToStringConverterFactory
import com.talritix.carsharing.api.interceptor.ConnectivityInterceptor
import com.talritix.carsharing.api.interceptor.HandleErrorInterceptor
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    private fun getClient(): OkHttpClient {
        val builder =
            OkHttpClient.Builder()
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)

        // The subclass hook runs before the two interceptors below are added, and OkHttp runs
        // application interceptors in the order they were added, so interceptors added here run
        // first.
        handleBuilder(okHttpClientBuilder = builder)
        HttpLoggingInterceptor()

        //添加网络检测
        builder.addInterceptor(ConnectivityInterceptor())
        // Added after the connectivity check, so it sits inside that interceptor in the chain.
        builder.addInterceptor(HandleErrorInterceptor())

        return builder.build()
    }

    /**
     * 获取对应的Service
     */
    fun <S> getService(serviceClass: Class<S>,  baseUrl: String): S {

        // Each numeric adapter is registered for both the boxed and the primitive class, because
        // Gson looks these up as separate types. `serializeNulls` writes null fields out instead
        // of dropping them, and `setLenient` lets the parser accept loosely formed JSON.
        val gson = GsonBuilder()
            .serializeNulls()
            .setLenient()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapter(Int::class.javaObjectType, IntegerDefaultAdapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefaultAdapter())
            .registerTypeAdapter(Double::class.javaObjectType, DoubleDefaultAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefaultAdapter())
            .registerTypeAdapter(Long::class.javaObjectType, LongDefaultAdapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefaultAdapter())
            .registerTypeAdapter(String::class.java, StringNullAdapter())
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .create()
        // `getClient()` is called here, so every service gets its own OkHttpClient.
        val retrofit =
            Retrofit.Builder()
                .client(getClient())
                .addConverterFactory(ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .baseUrl(
                    baseUrl
                )
                .build()
        // Returns a dynamic proxy that turns each annotated interface method into an HTTP call.
        return retrofit.create(serviceClass)
    }

    /**
     * Subclasses can add interceptors or change any other client setting. It is called once for
     * each client built.
     */
    protected abstract fun handleBuilder(okHttpClientBuilder: OkHttpClient.Builder)

    companion object {
        // Seconds, applied to the connect, read and write timeouts.
        private const val TIME_OUT: Long = 15
    }
}
