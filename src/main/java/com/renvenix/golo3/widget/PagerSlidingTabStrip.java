/*
 * Builds a row of equal-width text tabs, one per page of an attached ViewPager, and keeps their
 * text and color in step with it. setViewPager must come first: it installs a page listener and
 * calls notifyDataSetChanged, which rebuilds the tabs and then has updateTabs paint them. Unread
 * counts and visibility flags are stored per position in two SparseIntArrays that survive
 * rebuilds, so each setter only records a value and repaints. Pager events are passed on to an
 * optional delegate listener.
 */
package com.renvenix.golo3.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏: 每页一个标签, 点击切换页面, 标签后可显示未读数
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener delegate;
    /**
     * Keyed by page position; a missing key reads as 0, so a page never given a count shows no
     * suffix.
     */
    private final SparseIntArray messageCounts = new SparseIntArray();
    /**
     * 1 shows the count and 0 or a missing key hides it; a suffix needs both this flag and a count
     * above 0.
     */
    private final SparseIntArray messageVisible = new SparseIntArray();

    /**
     * 适配器实现它表示标签可显示未读数
     */
    public interface MessageTagProvider {
    }

    public PagerSlidingTabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Repaints before the delegate runs, so the delegate already sees the new page
                // highlighted.
                updateTabs();
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }

    public void notifyDataSetChanged() {
        // Old tabs are dropped and one is built per adapter page; counts kept by position carry
        // over when updateTabs runs at the end.
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the row evenly, e.g. three pages give each tab a
            // third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setCurrentPage(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    public void setMessageCount(int position, int count) {
        messageCounts.put(position, count);
        // A count of 0 or less hides the suffix; setMessageVisible can change the flag later
        // without touching the count.
        messageVisible.put(position, count > 0 ? 1 : 0);
        updateTabs();
    }

    public void setMessageCount(int position, int count, int width) {
        setMessageCount(position, count);
    }

    public void setMessageVisible(int position, boolean visible) {
        messageVisible.put(position, visible ? 1 : 0);
        updateTabs();
    }

    private void updateTabs() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Bounded by both sizes, so pages added to the adapter without notifyDataSetChanged get no
        // tab.
        for (int i = 0; i < getChildCount() && i < adapter.getCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CharSequence title = adapter.getPageTitle(i);
            String text = title == null ? "" : title.toString();
            // Example: title "Chat", count 5 and flag 1 give "Chat(5)"; with count 0 it stays
            // "Chat".
            if (messageVisible.get(i) == 1 && messageCounts.get(i) > 0) {
                text += "(" + messageCounts.get(i) + ")";
            }
            tab.setText(text);
            tab.setTextColor(i == viewPager.getCurrentItem() ? 0xFF1E88E5 : 0xFF333333);
        }
    }
}
