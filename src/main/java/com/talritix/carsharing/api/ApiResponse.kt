/*
 * Turns a Retrofit response or a thrown error into one of the sealed result types, so callers
 * branch on success, empty, error, expired-token or slow-network cases instead of raw HTTP data.
 * The two create overloads share no state: the Throwable one picks the case from the exact
 * exception message, and the Response one from the HTTP success flag and the body.
 */
package com.talritix.carsharing.api

import android.text.TextUtils
import retrofit2.Response

sealed class ApiResponse<T> {

    companion object {
        fun <T> create(error: Throwable): ApiResponse<T> {
            val errorMessage = error.message
            // Matching is on the whole message text, so any other wording, including a null
            // message, falls through to a plain ApiErrorResponse.
            return when (error.message){
                "访问令牌不合法" -> {
                    ApiTokenResponse("用户登录信息已失效，请重新登录")
                }
                "Unauthorized" -> { // 访问令牌不合法
                    ApiTokenResponse("用户登录信息已失效，请重新登录")
                }
                "网络缓慢，请检查网络后再次尝试" -> {
                    ApiCachedResponse("网络缓慢，请检查网络后再次尝试")
                }
                else -> {
                    // A missing, empty or literal "null" message becomes null, so callers never
                    // show the word null; a message such as "timeout" is passed on unchanged.
                    val msg = when {
                        TextUtils.isEmpty(errorMessage) -> {
                            null
                        }
                        TextUtils.equals(errorMessage,"null") -> {
                            null
                        }else ->{
                            errorMessage
                        }
                    }

                    ApiErrorResponse(msg)
                }
            }
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply with no body, or a 204, yields ApiEmptyResponse; for example, a 200
                // with a parsed body gives ApiSuccessResponse.
                return if (body == null || response.code() == 204 /* no content */) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body = body)
                }
            } else {
                // string() reads the error body to the end, and that body can be read only once.
                // An empty body falls back to the HTTP status text; the text "null" gives an error with a null message.
                val errorMsg = response.errorBody()?.string()
                val message = if (errorMsg == null || errorMsg.isEmpty()) {
                    response.message()
                } else {
                    errorMsg
                }
                return ApiErrorResponse(
                    when {
                        TextUtils.isEmpty(message) -> {
                            null
                        }
                        TextUtils.equals(errorMsg,"null") -> {
                            null
                        }else ->{
                            message
                        }
                    }
                )
            }
        }
    }
}
