/*
 * Response envelope holding a numeric status code, a message and a typed payload.
 */
package com.talritix.carsharing.api.ai

data class AiResultBean<out T>(val code: Int, val message: String,  val data: T)
