/*
 * Either success holding data or an error holding its exception; Error fits any Result<T> through
 * Nothing.
 */
package com.talritix.carsharing.api

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
