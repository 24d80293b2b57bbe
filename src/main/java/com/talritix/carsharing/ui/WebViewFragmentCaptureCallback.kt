/*
 * Permission callback that, when granted, captures the fragment's WebView as a bitmap, saves it to
 * the gallery, and shows a toast for failure or success.
 */
package com.talritix.carsharing.ui

import com.talritix.carsharing.utils.saveBitmap2Gallery
import com.talritix.carsharing.utils.toast

/**
 * WebViewFragment 封装顶层类：授权后截取 WebView 并保存到相册
 */

internal class WebViewFragmentCaptureCallback(
    private val fragment: WebViewFragment
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val bitmap = fragment.captureWebView(fragment.b.webView)
            // A null return from saveBitmap2Gallery counts as a failed save.
            if (saveBitmap2Gallery(fragment.requireActivity(), bitmap) == null) {
                fragment.toast("图片保存失败，请稍后重试！")
            } else {
                fragment.toast("图片已保存到手机相册")
            }
        }
    }
}
