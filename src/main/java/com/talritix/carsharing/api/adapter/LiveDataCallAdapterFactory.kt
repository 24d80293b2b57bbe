/*
 * Lets Retrofit methods return LiveData<ApiResponse<T>>: the factory checks the declared type and
 * gives Retrofit the inner T as the body type, and the adapter wraps each Call in a LiveData that
 * starts the request when first observed and posts the wrapped response or failure.
 */
package com.talritix.carsharing.api.adapter

import androidx.lifecycle.LiveData
import com.talritix.carsharing.api.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 接口返回LiveData<ApiResponse<T>>时使用，其他返回类型交给默认的适配器
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null tells Retrofit to try the next factory for any other return type.
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(observableType) != ApiResponse::class.java || observableType !is ParameterizedType) {
            throw IllegalArgumentException("type must be ApiResponse<T>")
        }
        // For LiveData<ApiResponse<User>> this passes User, the type the body converter will
        // produce.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }

    class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
            return object : LiveData<ApiResponse<R>>() {
                /**
                 * onActive fires whenever active observers go from none to some; the flag lets
                 * only the first time enqueue, as a Call can run once, and later observers receive
                 * the value already posted.
                 */
                private val started = AtomicBoolean(false)
                override fun onActive() {
                    super.onActive()
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<R> {
                            override fun onResponse(call: Call<R>, response: Response<R>) {
                                postValue(ApiResponse.create(response))
                            }

                            override fun onFailure(call: Call<R>, throwable: Throwable) {
                                postValue(ApiResponse.create(throwable))
                            }
                        })
                    }
                }
            }
        }
    }
}
