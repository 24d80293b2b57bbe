/*
 * Provides two suspend entry points. Each one opens a coroutineScope and passes it to a helper's
 * run, so it returns only after every child coroutine that run starts in that scope has finished.
 */
package com.talritix.carsharing.ui

import kotlinx.coroutines.coroutineScope

/** PayFragment支付成功后，把订单信息回传给H5 */
suspend fun showPaySuccessMessage(msg: PayFragment.PaySuccessMessage, fragment: WebViewFragment) = coroutineScope {
    WebViewFragmentPaySuccessCoroutine(msg, fragment).run(this)
}

/** H5直接发起的支付宝支付成功后，把payInfo回传给H5 */
suspend fun handlePaySuccess(fragment: WebViewFragment) = coroutineScope {
    WebViewFragmentPaySuccessHandler(fragment).run(this)
}
