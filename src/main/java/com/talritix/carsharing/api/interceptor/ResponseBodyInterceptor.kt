/*
 * Base OkHttp interceptor that forwards the request and turns any exception from the rest of the
 * chain into an IOException with a fixed slow-network message, logging the URL first.
 */
package com.talritix.carsharing.api.interceptor

import com.talritix.carsharing.base.ext.loge
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

abstract class ResponseBodyInterceptor : Interceptor {
	
	abstract fun intercept(response : Response, url : String, body : String) : Response
	
	override fun intercept(chain : Interceptor.Chain): Response {
		val request = chain.request()
		val url = request.url.toString()
		val response : Response? = try {
			chain.proceed(request)
		}catch (e:Exception) {
			null
		}
		response?:run {
			val message = "request $url 网络缓慢，请检查网络后再次尝试"
			message.loge()
			throw IOException("网络缓慢，请检查网络后再次尝试")
		}
		return response!!
	}
}
