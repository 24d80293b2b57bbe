/*
 * A page-change callback with the same three methods as ViewPager's listener.
 */
package com.renvenix.golo3.control;

/**
 * 页面切换回调
 */
public interface CustomOnPageChangeListener {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
