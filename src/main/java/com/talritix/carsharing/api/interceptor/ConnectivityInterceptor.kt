/*
 * Stops an OkHttp request before it is sent when the device has no active network that uses Wi-Fi
 * or cellular transport, so callers get an IOException instead of a network attempt.
 */
package com.talritix.carsharing.api.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.talritix.carsharing.base.BaseApplication
import com.talritix.carsharing.base.ext.loge
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络拦截器，对无网络进行拦截
 */
class ConnectivityInterceptor : Interceptor {

    override fun intercept(chain : Interceptor.Chain) : Response {
        val connectivity = BaseApplication.applicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network : Network? = connectivity.activeNetwork
        val nc : NetworkCapabilities? = connectivity.getNetworkCapabilities(network)
        // No active network gives null capabilities, which counts as offline; other transports,
        // such as Ethernet, also fail this check.
        val expNetwork = nc?.let {
            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
        if (!expNetwork) {
            val message = "没有网络，请检查网络后再次尝试"
            chain.request().url.toString().loge("ktx")
            throw IOException(message)
        }
        return chain.proceed(chain.request())
    }

}
