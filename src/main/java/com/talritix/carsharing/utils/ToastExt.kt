/*
 * Short toasts that can be requested from any thread and are shown with the application context:
 * null or empty text is ignored, and off the main thread the toast is posted to one shared
 * main-looper Handler. The receiver overloads only forward to the top-level toast.
 */
package com.talritix.carsharing.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.talritix.carsharing.base.BaseApplication
import kotlinx.coroutines.CoroutineScope

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * 在主线程弹出短提示，可在任意线程调用
 */
fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(BaseApplication.applicationContext(), msg, Toast.LENGTH_SHORT).show()
    } else {
        mainHandler.post { Toast.makeText(BaseApplication.applicationContext(), msg, Toast.LENGTH_SHORT).show() }
    }
}

/** 调用方传入自身，仅用于在没有上下文的类里弹提示 */
@Suppress("UNUSED_PARAMETER")
fun toast(any: Any?, msg: String?) = toast(msg)

/**
 * The qualified name calls the top-level toast rather than this extension.
 */
fun CoroutineScope.toast(msg: String?) = com.talritix.carsharing.utils.toast(msg)

fun Fragment.toast(msg: String?) = com.talritix.carsharing.utils.toast(msg)

fun Context.toast(msg: String?) = com.talritix.carsharing.utils.toast(msg)
