/*
 * Forwards WebView page and error events to a WebViewCallBack and diverts payment and app links
 * away from the page. Both shouldOverrideUrlLoading overloads test the URL in the same order.
 * WeChat and Alipay schemes are handed to the system after stepping the page back. Alipay web QR
 * links are rewritten into an Alipay app deep link. Other non-HTTP schemes go to an external app,
 * and http or https fall through to default loading. SSL errors cancel the load, and Safe Browsing
 * hits go back to safety when the feature is supported.
 */
package com.talritix.carsharing.ui.webview.webviewclient

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.ui.webview.WebViewCallBack
import com.talritix.carsharing.utils.toast

class MyWebViewClient(private val mWebViewCallBack: WebViewCallBack) : WebViewClientCompat() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        loge("onPageStarted $url")
        mWebViewCallBack.pageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        mWebViewCallBack.pageFinished(url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        // This overload can report errors for subresources as well as the main page, so onError
        // may fire more than once per load.
        super.onReceivedError(view, request, error)
        mWebViewCallBack.onError()
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Interception is delegated entirely; the default callback returns null, leaving the
        // WebView to fetch normally.
        return mWebViewCallBack.shouldInterceptRequest(request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

        loge("shouldOverrideUrlLoading ${request.url}")

        // The callback sees every requested URL first; in this overload its return value does not
        // change the decision below.
        mWebViewCallBack.overrideUrlLoading(view, request.url?.toString())
        // A request without a URL is left to the WebView to load.
        if(request.url == null)
            return false
        if (request.url.toString().startsWith("weixin://") //微信
            ||  isHaveAliPayLink(request.url.toString()) //支付宝
        ) {
            // Steps back one history entry, then asks the system to view the URL. If starting the
            // activity throws, a toast is shown, but the URL still counts as handled.
            view.goBack()
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val uri = Uri.parse(request.url.toString())
                intent.data = uri
                view.context.startActivity(intent)
            } catch (e: Exception) {
                toast( "未安装支付宝")
            }
            return true
        }

        //支付宝网页版
        if (request.url.toString().startsWith("https://qr.alipay.com")) {
            // The whole web URL becomes the qrcode parameter of an alipays deep link, which
            // startAlipayActivity launches.
            startAlipayActivity(view.context, "alipays://platformapi/startapp?saId=10000007&qrcode=${request.url}")
            return true
        }

        if (!request.url.toString().startsWith("http://") && !request.url.toString().startsWith("https://")) {
            // 在跳转之前先判断是否安装有可以打开该 url 的 app
            val schemes = request.url.toString().split("://")
            if (schemes.isNotEmpty() && isDouyinInstalled(view.context, schemes[0] + "://")) {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            } else {
                toast("请先安装app")
            }
            return true
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * True when some activity resolves an ACTION_VIEW intent for the given URI.
     */
    fun isDouyinInstalled(context: Context, str: String): Boolean {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(str))
        return intent.resolveActivity(context.packageManager) != null
    }

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponseCompat
    ) {
        // 这里我们只进行回退处理
        if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
            // Navigates away from the flagged page, with reporting enabled.
            callback.backToSafety(true)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling stops the load on any certificate error; the callback is not told.
        handler?.cancel()
    }

    /**
     * String-based overload used by older platform versions. Unlike the request overload, it
     * starts non-HTTP schemes without checking for a handler. It also lets the callback consume
     * http and https URLs by returning true.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        loge("shouldOverrideUrlLoading $url")
        if (url == null) return false
        if (url.toString().startsWith("weixin://") //微信
            ||  isHaveAliPayLink(url.toString()) //支付宝
            ) {
            view.goBack()
            try {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val uri = Uri.parse(url.toString())
                intent.data = uri
                view.context.startActivity(intent)
            } catch (e: Exception) {
                toast("未安装支付宝")
            }
            return true
        }

        //支付宝网页版
        if (url.toString().startsWith("https://qr.alipay.com")) {
            startAlipayActivity(view.context, "alipays://platformapi/startapp?saId=10000007&qrcode=$url")
            return true
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }



        if (mWebViewCallBack.overrideUrlLoading(view, url))
            return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * 是否有支付宝支付链接
     *
     * @param checkUrl url
     * @return 是否有支付宝支付
     */
    private fun isHaveAliPayLink(checkUrl: String?): Boolean {
        return !TextUtils.isEmpty(checkUrl) && (checkUrl!!.startsWith("alipays:") || checkUrl.startsWith("alipay"))
    }

    /**
     * 启动支付宝支付 Activity
     */
    private fun startAlipayActivity(context: Context, url: String) {
        try {
            // The URL is parsed as an intent URI and marked browsable. The component is cleared so
            // the target comes from resolving the intent, not from any component named in the URI.
            // Any failure is logged and shown as a toast.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            toast( "未安装支付宝")
        }
    }
}
