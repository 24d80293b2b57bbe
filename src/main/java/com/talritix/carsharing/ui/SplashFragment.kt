/*
 * A fragment with no behaviour of its own, only the welcome layout.
 */
package com.talritix.carsharing.ui

import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentWelcomeBinding

class SplashFragment : BaseFragment<FragmentWelcomeBinding>(R.layout.fragment_welcome)
