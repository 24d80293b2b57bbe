/*
 * Reports the payment held in the fragment's payInfo to the H5 page after an 800 ms wait, as JSON
 * sent to goPaySuccess, then toasts and clears payInfo.
 */
package com.talritix.carsharing.ui

import com.google.gson.Gson
import com.talritix.carsharing.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * WebViewFragment 封装顶层类：延迟后把 payInfo 的支付结果回传给 H5 并清空 payInfo
 */

internal class WebViewFragmentPaySuccessHandler(
    private val fragment: WebViewFragment
) {
    suspend fun run(scope: CoroutineScope) {
        delay(800)
        val map = mutableMapOf<String, Any>()
        // payInfo must still be non-null after the wait, or the !! throws NullPointerException.
        map["orderNo"] = fragment.payInfo!!.orderNo
        map["orderRealCost"] = fragment.payInfo!!.orderRealCost
        map["payPriceType"] = fragment.payInfo!!.payPriceType
        val json = Gson().toJson(map)
        fragment.b.webView.handleCallback("goPaySuccess", json)
        scope.toast("支付成功")
        // Cleared last, after the page has been notified, so the stored order stays readable for
        // every field above.
        fragment.payInfo = null
    }
}
