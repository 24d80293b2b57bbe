/*
 * Permission callback that dials the number from the captured MobileInfo only when permission was
 * granted; a denial does nothing.
 */
package com.talritix.carsharing.ui

import com.talritix.carsharing.bean.MobileInfo

/**
 * WebViewFragment 封装顶层类：授权后拨打电话
 */

internal class WebViewFragmentCallCallback(
    private val fragment: WebViewFragment,
    private val mobileInfo: MobileInfo
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            fragment.call(mobileInfo.mobile)
        }
    }
}
