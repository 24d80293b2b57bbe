package com.talritix.carsharing.api

/**
 * 成功响应
 */
data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
