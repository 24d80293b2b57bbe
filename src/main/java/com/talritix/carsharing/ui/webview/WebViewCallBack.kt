/*
 * Hooks that MyWebViewClient and the chrome client forward page, resource and chrome events to.
 * Every method has a default body, so implementers override only what they need. The defaults let
 * the WebView proceed normally: no URL override, no substituted response, and no-ops elsewhere.
 */
package com.talritix.carsharing.ui.webview

import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface WebViewCallBack {
    fun onError(){}

    fun updateTitle(title: String){}

    /**
     * @param url 被覆盖的url
     * @return 返回true：拦截；返回false时Webview自己处理
     */
    fun overrideUrlLoading(view: WebView, url: String?): Boolean {
        return false
    }

    /**
     * Returning null lets the WebView load the request itself; a non-null response is served in
     * its place.
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        return null
    }

    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {}

    fun pageStarted(url: String){}

    fun pageFinished(url: String){}

    fun onProgressChanged(view: WebView?, newProgress: Int) {}

    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {}

    fun onPermissionRequest(request: PermissionRequest?) {}

    fun onHideCustomView() {}
}
