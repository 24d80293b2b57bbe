/*
 * Relays each WebView chrome event to a single WebViewCallBack and keeps no state of its own.
 * Progress and title events run the base implementation first; file choosing, custom views and
 * permission requests go straight to the callback.
 */
package com.talritix.carsharing.ui.webview.webchromeclient

import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.talritix.carsharing.ui.webview.WebViewCallBack

/**
 * 把进度、标题、文件选择、全屏视频和权限请求交给页面的WebViewCallBack处理
 */
class MyWebChromeClient(private val mWebViewCallBack: WebViewCallBack) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        mWebViewCallBack.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null title becomes an empty string.
        mWebViewCallBack.updateTitle(title ?: "")
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        mWebViewCallBack.showFileChooser(filePathCallback, fileChooserParams)
        // Returning true tells WebView the request is handled, so the callback owns
        // filePathCallback and must invoke it, passing null to cancel.
        return true
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        mWebViewCallBack.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        mWebViewCallBack.onHideCustomView()
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        mWebViewCallBack.onPermissionRequest(request)
    }
}
