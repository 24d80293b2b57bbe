package com.talritix.carsharing.api

/**
 * 空数据响应
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
