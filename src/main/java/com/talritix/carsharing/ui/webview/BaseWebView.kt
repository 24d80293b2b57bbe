/*
 * A WebView that applies the shared default settings, exposes itself to page scripts under the
 * name "android", and overlays a thin horizontal progress bar. Page scripts call lxzcWebMessage or
 * saveImage. Those run on a background thread, so each posts its payload to LiveDataBus through
 * the view's UI-thread queue. Native code replies through handleCallback, which builds a
 * postMessage call and evaluates it on the UI thread. registerWebViewCallBack must be called
 * before page and chrome events reach any WebViewCallBack.
 */
package com.talritix.carsharing.ui.webview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import com.google.gson.Gson
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.WebMessageInfo
import com.talritix.carsharing.common.Constants
import com.talritix.carsharing.ui.webview.settings.WebViewDefaultSettings
import com.talritix.carsharing.ui.webview.webchromeclient.MyWebChromeClient
import com.talritix.carsharing.ui.webview.webviewclient.MyWebViewClient
import com.talritix.carsharing.utils.LiveDataBus

class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        WebView(context, attrs) {

    val TAG = "BaseWebView";

    var progressbar: ProgressBar

    init {
        WebViewDefaultSettings.setSettings(this)
        addJavascriptInterface(this, "android")
        progressbar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        // WebView extends AbsoluteLayout, so the bar is placed with absolute params: full width, 5
        // px tall, at (0,0).
        val layoutParams = AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 5, 0, 0
        )
        progressbar.layoutParams = layoutParams
        addView(progressbar)
    }

    /**
     * Moves the bar to the current scroll offset so it stays at the top of the viewport; after
     * scrolling to t=300 the bar sits at y=300.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        val lp = progressbar.layoutParams as AbsoluteLayout.LayoutParams
        lp.x = l
        lp.y = t
        progressbar.layoutParams = lp
        super.onScrollChanged(l, t, oldl, oldt)
    }

    fun registerWebViewCallBack(webViewCallBack: WebViewCallBack) {
        webViewClient = MyWebViewClient(webViewCallBack)
        webChromeClient = MyWebChromeClient(webViewCallBack)
    }

    fun handleCallback(type: String, data: String) {
        this.post(Runnable {
            // The type is JSON-encoded into a quoted string, but data is inserted as-is and must
            // already be a valid script expression; type "pay" with data {"ok":1} yields
            // javascript:postMessage({type:"pay",data:{"ok":1}},'\*').
            val jsCode = "javascript:postMessage({type:${Gson().toJson(type)},data:${data}},'\\*')"
            loge(jsCode)
            this.evaluateJavascript(jsCode, null)
        })
    }

    fun handleOtherCallback(callbackname: String, response: String) {

    }

    /**
     * 接收web发来的消息，并转发到LiveDataBus
     */
    @JavascriptInterface
    fun lxzcWebMessage(jsParam: String) {

        loge(jsParam, TAG)

        // Empty messages are dropped; the JSON is parsed on the calling thread, and only the
        // LiveDataBus publish is posted to the UI thread.
        if (!TextUtils.isEmpty(jsParam)) {
            val webMessageInfo = Gson().fromJson<WebMessageInfo>(jsParam, WebMessageInfo::class.java)
            post(Runnable {
                LiveDataBus.getInstance().with(Constants.FROM_WEBVIEW).setValue(webMessageInfo)
            })

        }
    }

    /**
     * web请求保存图片，转发到LiveDataBus
     */
    @JavascriptInterface
    fun saveImage(strImg: String) {

        // The image string is forwarded unchanged.
        post(Runnable {
            LiveDataBus.getInstance().with(Constants.CUTWEB_SAVE_IMAGE).setValue(strImg)
        })

    }
}
