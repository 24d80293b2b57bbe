/*
 * Base ViewModel with a main-thread coroutine scope that launchOnUI feeds and onCleared cancels,
 * plus a UiState holder.
 */
package com.talritix.carsharing.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the rest; Main.immediate skips
     * re-dispatch when already on the main thread.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * 在主线程启动协程，随ViewModel销毁而取消
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job = uiScope.launch { block() }

    override fun onCleared() {
        super.onCleared()
        uiScope.cancel()
    }

    /**
     * 请求状态：加载中 / 成功数据 / 错误信息
     * data、success、response 都是成功数据；error、message、result 都是错误信息
     */
    class UiState<out T>(
        isLoading: Boolean = false,
        data: T? = null,
        error: String? = null,
        loading: Boolean = false,
        success: T? = null,
        response: T? = null,
        message: String? = null,
        result: String? = null
    ) {
        val isLoading: Boolean = isLoading || loading
        /**
         * The first non-null wins, e.g. UiState(data = a, response = b) gives a.
         */
        val isSuccess: T? = data ?: success ?: response
        val isError: String? = error ?: message ?: result

        /**
         * Renamed on the JVM, where these clash with the property getters; Java calls
         * successData() and errorMessage().
         */
        @JvmName("successData")
        fun isSuccess(): T? = isSuccess

        @JvmName("errorMessage")
        fun isError(): String? = isError
    }
}
