package com.talritix.carsharing.api

/**
 * Token异常响应
 */
data class ApiTokenResponse<T>(val errorMessage: String?) : ApiResponse<T>()
