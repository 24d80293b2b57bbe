/*
 * Permission callback that starts location through the fragment only when permission was granted.
 */
package com.talritix.carsharing.ui

/**
 * WebViewFragment 封装顶层类：授权后开始定位
 */

internal class WebViewFragmentLocationCallback(
    private val fragment: WebViewFragment
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            fragment.location()
        }
    }
}
