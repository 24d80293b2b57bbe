/*
 * Builds a two-page guide pager from two center-cropped images. Only the second page reacts to
 * taps, which navigate to the web view. Setting the pages up also clears the application's
 * new-user flag.
 */
package com.talritix.carsharing.ui

import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentGuideBinding
import com.talritix.carsharing.ui.adapter.GuideAdapter

/**
 *  欢迎页
 * */
class GuideFragment : BaseFragment<FragmentGuideBinding>(R.layout.fragment_guide) {

    /**
     * Page order follows insertion order: guide_3 is the first page and guide_4 the second.
     */
    private val imageViewList = mutableListOf<ImageView>()

    override fun initView() {
        val view1 = ImageView(requireActivity())
        view1.scaleType = ImageView.ScaleType.CENTER_CROP
        view1.setImageResource(R.drawable.guide_3)
        imageViewList.add(view1)

        val view2 = ImageView(requireActivity())
        view2.scaleType = ImageView.ScaleType.CENTER_CROP
        view2.setImageResource(R.drawable.guide_4)
        view2.contentDescription = "立即体验"
        // The second page is the only way forward from the guide, so it is the only view given a
        // click listener.
        view2.setOnClickListener {
            findNavController().navigate(R.id.action_guide_to_web_view)
        }
        imageViewList.add(view2)

        val adapter = GuideAdapter(imageViewList)
        b.viewP.adapter = adapter
        // The flag is cleared as soon as the pages are attached, before any tap, so just showing
        // the guide resets it.
        AppApplication.new_user = false
    }
}
