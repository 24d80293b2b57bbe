/*
 * Extensions that branch on a server reply's errcode: doSuccess passes data to its block only when
 * errcode is 0, doError passes message only when it is not, and doCompleted always runs. Each
 * returns the same bean, so calls chain, e.g. bean.doSuccess { }.doError { }.
 */
package com.talritix.carsharing.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 服务端返回格式 {errcode, retcode, message, data}，errcode为0表示成功
 */
data class ResultBean<out T>(val errcode: Int, val retcode: Int, val message: String, val data: T)

suspend fun <T> ResultBean<T>.doSuccess(successBlock: suspend CoroutineScope.(T) -> Unit): ResultBean<T> {
    /**
     * coroutineScope supplies the block's scope and waits for any coroutines it launches before
     * the bean is returned.
     */
    return coroutineScope {
        if (errcode == 0) {
            successBlock(data)
        }
        this@doSuccess
    }
}

suspend fun <T> ResultBean<T>.doError(errorBlock: suspend CoroutineScope.(String) -> Unit): ResultBean<T> {
    return coroutineScope {
        if (errcode != 0) {
            errorBlock(message)
        }
        this@doError
    }
}

/** 不区分成功失败，把errcode和message交给调用方 */
suspend fun <T> ResultBean<T>.doCompleted(block: suspend CoroutineScope.(code: Int, message: String) -> Unit): ResultBean<T> {
    return coroutineScope {
        block(errcode, message)
        this@doCompleted
    }
}

/**
 * Needed because the extension compiles to a static method with this same JVM signature.
 */
@JvmName("doSuccessOf")
suspend fun <T> doSuccess(result: ResultBean<T>, successBlock: suspend CoroutineScope.(T) -> Unit): ResultBean<T> =
    result.doSuccess(successBlock)

@JvmName("doErrorOf")
suspend fun <T> doError(result: ResultBean<T>, errorBlock: suspend CoroutineScope.(String) -> Unit): ResultBean<T> =
    result.doError(errorBlock)
