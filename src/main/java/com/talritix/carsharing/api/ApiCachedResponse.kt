package com.talritix.carsharing.api

/**
 * Api 网络缓慢超时响应
 */
data class ApiCachedResponse<T>(val errorMessage: String?) : ApiResponse<T>()
