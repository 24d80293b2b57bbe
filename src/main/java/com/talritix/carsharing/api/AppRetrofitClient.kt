/*
 * Exposes one AppService, built lazily on first access by the inherited getService with a fixed
 * base URL; handleBuilder leaves the OkHttp builder unchanged.
 */
package com.talritix.carsharing.api

import okhttp3.OkHttpClient

object AppRetrofitClient : BaseRetrofitClient() {
    val service: AppService by lazy {
        AppRetrofitClient.getService(AppService::class.java, "https://backend.example/api/v1/")
    }

    /**
     * 重写此方法，可实现对OkHttpClient.Builder的自定义操作（如：缓存、公共请求参数等）
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }
}
