/*
 * Reports a finished payment to the H5 page: after an 800 ms wait it turns the message's order
 * number, real cost and price type into JSON, and sends it to the WebView's goPaySuccess callback
 * before toasting.
 */
package com.talritix.carsharing.ui

import com.google.gson.Gson
import com.talritix.carsharing.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * WebViewFragment 封装顶层类：延迟后把支付成功消息回传给 H5
 */


internal class WebViewFragmentPaySuccessCoroutine(
    private val paySuccessMsg: PayFragment.PaySuccessMessage,
    private val fragment: WebViewFragment
) {
    suspend fun run(scope: CoroutineScope) {
        // If the calling coroutine is cancelled during this wait, neither the callback nor the
        // toast happens.
        delay(800)
        // Values are typed Any? so null message fields are accepted; Gson by default leaves out
        // map entries whose value is null.
        val map = mutableMapOf<String, Any?>()
        map["orderNo"] = paySuccessMsg.orderNo
        map["orderRealCost"] = paySuccessMsg.orderRealCost
        map["payPriceType"] = paySuccessMsg.payPriceType
        val json = Gson().toJson(map)
        fragment.b.webView.handleCallback("goPaySuccess", json)
        scope.toast("支付成功")
    }
}
