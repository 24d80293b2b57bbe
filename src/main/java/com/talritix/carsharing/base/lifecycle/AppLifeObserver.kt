/*
 * Forwards the lifecycle events of whatever owner it is registered with to an AppLifeCallback.
 * ON_START calls onForeground and ON_STOP calls onBackground, each after a loge call. ON_CREATE
 * and ON_DESTROY are only logged.
 */
package com.talritix.carsharing.base.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.talritix.carsharing.base.ext.loge

/**
 * Desction:监听应用前后台切换
 */
class AppLifeObserver(private val mAppLifeCallback: AppLifeCallback) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        loge("Lifecycle.Event.ON_CREATE")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        loge("从后台进入前台")
        mAppLifeCallback.onForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        loge("进入了后台")
        mAppLifeCallback.onBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        loge("Lifecycle.Event.ON_DESTROY")
    }

    /**
     * The caller implements this and passes it in through the constructor; it is called on every
     * start and stop, so it can fire many times.
     */
    interface AppLifeCallback {
        fun onForeground()
        fun onBackground()
    }
}
