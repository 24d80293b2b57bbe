/*
 * Extensions that act on an AiResultBean by its code. executeResponse maps code 0 to
 * Result.Success with the payload and any other code to Result.Error wrapping the message in an
 * IOException. doSuccess and doError run optional callbacks and return the same bean, so they can
 * be chained. Each runs inside coroutineScope, which waits for coroutines the callbacks start.
 */
@file:JvmName("AiResultBeanKt")

package com.talritix.carsharing.api.ai

import com.talritix.carsharing.api.Result
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T : Any> AiResultBean<T>.executeResponse(successBlock: (suspend CoroutineScope.() -> Unit)? = null, errorBlock: (suspend CoroutineScope.() -> Unit)? = null)
        : Result<T> {
    return coroutineScope {
        if (code == 0) {
            successBlock?.let { it() }
            Result.Success(this@executeResponse.data)
        } else {
            errorBlock?.let { it() }
            Result.Error(IOException(message))
        }
    }
}

suspend fun <T:Any> AiResultBean<T>.doSuccess(successBlack:(suspend CoroutineScope.(T)->Unit)? = null):AiResultBean<T>{
    return coroutineScope {
        if (code == 0) {
            successBlack?.invoke(this, data)
        }
        this@doSuccess
    }
}

suspend fun <T:Any> AiResultBean<T>.doError(errorBlock:(suspend CoroutineScope.(String)->Unit)? = null):AiResultBean<T>{
    return coroutineScope {
        // A nonzero code whose message equals this literal does not trigger the callback.
        if (code != 0 && message != "成功!") {
            errorBlock?.invoke(this, message)
        }
        this@doError
    }
}
