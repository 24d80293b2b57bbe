/*
 * Supplies the fragment's host activity on demand; each call goes through requireActivity, which
 * throws if the fragment is not attached.
 */
package com.talritix.carsharing.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * WebViewFragment 封装顶层类：提供宿主 Activity
 */

class WebViewFragmentActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke() = fragment.requireActivity()
}
