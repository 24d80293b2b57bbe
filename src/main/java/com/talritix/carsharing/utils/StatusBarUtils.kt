/*
 * Status bar helpers: getHeight reads the platform's bar height dimen, and setStatusBar makes the
 * bar transparent, choosing whether content draws under it and whether its icons are dark; the
 * other two functions forward to it.
 */
package com.talritix.carsharing.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarUtils {
    /** 状态栏高度（px） */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Id 0 means the dimen was not found, giving 0 px.
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}

/**
 * 沉浸式状态栏
 * @param translucent 内容是否延伸到状态栏下面
 * @param darkText 状态栏文字是否为深色
 * @param root 页面根布局
 */
fun setStatusBar(activity: Activity, translucent: Boolean, darkText: Boolean, root: View) {
    activity.setStatusBar(translucent, darkText, root)
}

@Suppress("DEPRECATION")
@JvmName("setActivityStatusBar")
fun Activity.setStatusBar(translucent: Boolean, darkText: Boolean, root: View) {
    val decorView = window.decorView
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (translucent) {
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    // Dark icons need API 23, so on older versions darkText has no effect.
    if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    decorView.systemUiVisibility = flags
    // The transparent statusBarColor only takes effect with this flag set.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    // When not translucent, the root fits system windows and its content is padded below the bar.
    root.fitsSystemWindows = !translucent
}

/** 透明状态栏，light为true时文字为深色 */
fun Activity.setStatusBarLight(light: Boolean, root: View) {
    setStatusBar(true, light, root)
}
