/*
 * Shows the welcome layout, waits one second in a coroutine, then navigates to one of two
 * destinations chosen by the AppApplication.new_user flag. The coroutine runs in a scope backed by
 * a private Job that onDestroy cancels, so a pending navigation does not fire after the fragment
 * is gone.
 */
package com.talritix.carsharing.ui

import androidx.navigation.fragment.findNavController
import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentWelcomeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding>(R.layout.fragment_welcome) {
    private val job = Job()
    /**
     * The Main dispatcher keeps the navigation calls on the UI thread, and the shared job lets one
     * cancel stop every coroutine launched here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    override fun initView() {
        // Short pause on the welcome screen, then route new users to the require screen
        coroutineScope.launch {
            delay(1000)
            if (AppApplication.new_user) {
                findNavController().navigate(R.id.welcome_to_require)
            } else {
                // When new_user is false, the user goes to the web view instead.
                findNavController().navigate(R.id.action_welcome_to_web_view)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
