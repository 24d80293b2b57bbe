/*
 * Wraps a fragment in a function that always returns that same fragment.
 */
package com.talritix.carsharing.ui

import androidx.fragment.app.Fragment

class WebViewFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
