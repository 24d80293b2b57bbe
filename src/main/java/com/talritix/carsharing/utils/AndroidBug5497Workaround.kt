/*
 * Resizes the content frame's first child to the space left above the soft keyboard. On each
 * global layout it compares the visible frame's bottom with the last value it saw. When that value
 * changes, it sets the child's height to the visible bottom if the keyboard covers more than a
 * quarter of the root height, and otherwise back to match_parent. The listener captures the
 * instance, which keeps it alive, so assistActivity returns nothing.
 */
package com.talritix.carsharing.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 全屏/沉浸式页面弹出软键盘时，让内容区高度随可见区域变化，避免输入框被遮挡
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    /**
     * Must run after setContentView: before that the content frame has no child, and no listener
     * is registered.
     */
    private val childOfContent: View? = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val child = childOfContent ?: return
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom
        // A bottom of 0 or an unchanged bottom triggers no relayout, which avoids a loop through
        // requestLayout.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            val params = child.layoutParams
            val usableHeightSansKeyboard = child.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // For example, a root of 2000 and a visible bottom of 1200 differ by 800, which is
            // above 500, so the height becomes 1200; a bottom of 1900 differs by only 100, so the
            // height returns to match_parent.
            params.height = if (heightDifference > usableHeightSansKeyboard / 4) {
                usableHeightSansKeyboard - heightDifference
            } else {
                FrameLayout.LayoutParams.MATCH_PARENT
            }
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
