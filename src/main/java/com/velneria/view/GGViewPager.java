/*
 * ViewPager that ignores touch: it neither takes events from its pages nor handles swipes itself.
 * Pages change only through code such as setCurrentItem, and child views still receive their
 * touches.
 */
package com.velneria.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager，页面只由标签切换
 */
public class GGViewPager extends ViewPager {

    public GGViewPager(Context context) {
        super(context);
    }

    public GGViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
