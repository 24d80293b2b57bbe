/*
 * Shows the certification-complete page below a padded status bar. The system back press, btnLeft
 * and bnBack all finish the host activity. The back callback is bound to viewLifecycleOwner, so it
 * is removed when the view is destroyed.
 */
package com.talritix.carsharing.ui

import androidx.activity.OnBackPressedCallback
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentCertificationSucBinding
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.setStatusBar

/**
 * 认证完成页：fromType 1 为实名认证（含人工审核提交）后进入
 */
class CertificationSucFragment : BaseFragment<FragmentCertificationSucBinding>(R.layout.fragment_certification_suc) {

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        // A missing arguments bundle yields null, which does not equal 1, so the layout's own text
        // stays.
        if (arguments?.getInt("fromType") == 1) {
            b.tvSuccess.text = "实名认证已提交"
        }
        b.btnLeft.setOnClickListener { requireActivity().finish() }
        b.bnBack.setOnClickListener { requireActivity().finish() }
    }
}
