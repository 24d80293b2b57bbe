/*
 * Applies a fixed set of WebSettings to the given WebView. The object holds no state, so calling
 * it again just reapplies the same values. The page gets JavaScript, DOM storage and file access,
 * uses a wide viewport without zoom, and may play media without a user tap.
 */
package com.talritix.carsharing.ui.webview.settings

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

object WebViewDefaultSettings {
    /** H5页面需要的通用设置：JS、本地存储、自适应屏幕、混合内容 */
    @SuppressLint("SetJavaScriptEnabled")
    fun setSettings(webView: WebView) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // An https page never loads http subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.mediaPlaybackRequiresUserGesture = false
    }
}
