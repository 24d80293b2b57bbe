/*
 * Runs a per-second countdown in a caller-supplied scope and keeps at most one job; start cancels
 * any earlier one first. For totalSeconds = 3, onTick gets 3, 2, 1, 0 with three one-second delays
 * between them, then onFinish runs; a negative value calls onFinish at once.
 */
package com.talritix.carsharing.utils

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 基于协程实现的倒计时工具类
 */
class CoroutineCountdown {
    private var job: Job? = null
    
    /**
     * 开始倒计时
     * 
     * @param totalSeconds 总倒计时秒数
     * @param scope 协程作用域
     * @param onTick 每秒触发的回调，参数为剩余秒数
     * @param onFinish 倒计时结束回调
     * @param onCancel 倒计时取消回调（可选）
     */
    fun start(
        totalSeconds: Int,
        scope: CoroutineScope,
        onTick: (remainingSeconds: Int) -> Unit,
        onFinish: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        // 取消可能存在的之前的倒计时
        job?.cancel()
        
        // 启动新的协程倒计时
        job = scope.launch {
            // Cancelling during delay throws CancellationException, so onCancel runs and onFinish
            // does not.
            try {
                for (i in totalSeconds downTo 0) {
                    if (isActive) {
                        onTick(i)
                        if (i > 0) delay(1000) // 最后一次不需要延迟
                    }
                }
                onFinish()
            } catch (e: CancellationException) {
                // 协程被取消
                onCancel?.invoke()
            }
        }
    }
    
    /**
     * 停止倒计时
     */
    fun stop() {
        job?.cancel()
        job = null
    }
    
    /**
     * 检查倒计时是否正在运行
     */
    fun isRunning(): Boolean {
        // False before any start, after the countdown completes, and after stop clears the job.
        return job?.isActive == true
    }
}
