/*
 * Two static helpers: one rounds a money amount to two decimals, and one widens a view's touch
 * area by giving its parent a TouchDelegate with an enlarged hit rectangle.
 */
package com.velneria.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import java.math.BigDecimal;

/**
 * 金额格式化和点击区域扩大
 */
public class CommonUtils {

    /**
     * 金额保留两位小数(四舍五入)
     */
    public static BigDecimal bdFormat(BigDecimal value) {
        // Half-up rounding: 2.345 becomes 2.35 and 2.344 becomes 2.34.
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static void expandViewTouchDelegate(View view) {
        expandViewTouchDelegate(view, 20, 20, 20, 20);
    }

    /**
     * 扩大控件的点击区域(像素)
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left,
                                               final int right) {
        final View parent = (View) view.getParent();
        // Posted to the parent so the hit rectangle is read on a later pass of the message queue,
        // normally after layout has positioned the view.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // A parent holds a single TouchDelegate, so widening a second child of the same
                // parent replaces the first child's delegate.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
