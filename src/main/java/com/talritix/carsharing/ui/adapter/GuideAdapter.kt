/*
 * Pages a fixed list of ready-made ImageViews. Each page's key object is the view itself, so
 * isViewFromObject is an identity check. Pages are added to and removed from the container as the
 * pager requests. A view must not already have a parent when its page is instantiated, or addView
 * throws.
 */
package com.talritix.carsharing.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * 引导页，每页一张图片
 */
class GuideAdapter(private val views: List<ImageView>) : PagerAdapter() {
    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
