/*
 * Builds Retrofit services on an OkHttp client with 15-second connect, read and write timeouts and
 * with connectivity and error-handling interceptors. Responses are converted by a custom Gson
 * converter factory and calls are adapted by a LiveData call adapter factory. The shared AiService
 * is created on first access against a fixed base URL.
 */
package com.talritix.carsharing.api.ai

import com.talritix.carsharing.api.adapter.LiveDataCallAdapterFactory
import com.talritix.carsharing.api.converter.WGsonConverFactory
import com.talritix.carsharing.api.interceptor.ConnectivityInterceptor
import com.talritix.carsharing.api.interceptor.HandleErrorInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object AiRetrofitClient {

       private const val TIME_OUT:Long  = 15
       /**
        * This is a getter, not a stored value, so every read builds a new OkHttpClient and each
        * service gets its own.
        */
       private val client: OkHttpClient
           get() {
               val builder = OkHttpClient.Builder()
               builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
               builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
               builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
               val httpLoggingInterceptor = HttpLoggingInterceptor()

               builder.addInterceptor(ConnectivityInterceptor())
               builder.addInterceptor(HandleErrorInterceptor())
                return builder.build()
           }

        /**
         * lazy uses synchronized initialization by default, so concurrent first reads create a
         * single service.
         */
        val service: AiService by lazy {
            AiRetrofitClient.getService(AiService::class.java,"https://carshare.example/api/v1/")
        }

        /**
         * Retrofit rejects a baseUrl whose path does not end with a slash.
         */
        internal fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
            return Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(WGsonConverFactory.create())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .baseUrl(baseUrl)
                    .build().create(serviceClass)
        }
}
