/*
 * Shows ad pages that can be swiped or auto-advanced forever, with a row of white dots over the
 * bottom edge marking the current item. setAdapter builds one dot per item and gives the inner
 * ViewPager a wrapping adapter that reports Integer.MAX_VALUE pages and maps each page to an item
 * by modulo. Views that leave the pager are kept and offered back for reuse. The page-change
 * listener lights the dot at the same modulo, so dots and pages stay in step. startLoop keeps a
 * self-reposting Runnable turning pages, and setScrollerDuration swaps the pager's private
 * scroller by reflection to change how long a turn takes.
 */
package com.velneria.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.ArrayDeque;

/**
 * 广告位：无限循环的ViewPager，第position页显示adapter的第position % getCount()个view，底部圆点标出当前图
 */
public class BannerView extends FrameLayout {
    /**
     * Milliseconds between automatic page turns once startLoop has run.
     */
    private static final int LOOP_DELAY = 3000;
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    private BannerAdapter adapter;
    /**
     * Views removed in destroyItem, handed back to the item adapter as the view to reuse. Cleared
     * in setAdapter so views built for an older adapter are not offered to a new one.
     */
    private final ArrayDeque<View> recycled = new ArrayDeque<>();
    /**
     * Reposts itself after every turn, so one startLoop keeps paging until removeCallbacks is
     * called with this Runnable.
     */
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            // Steps one page forward with a smooth scroll. The Integer.MAX_VALUE page count leaves
            // room for the index to keep growing.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, LOOP_DELAY);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    /**
     * The pager and the dot row are built in code, so attrs only reaches FrameLayout itself.
     */
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Added before the dot row, so the dots are drawn on top of the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        addView(dotLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with 3 dots and page 7 selected, 7 % 3 = 1, so the second dot gets
                // alpha 1 and the others 0.5. With no dots the loop body never runs, so the modulo
                // by zero is never reached.
                for (int i = 0; i < dotLayout.getChildCount(); i++) {
                    dotLayout.getChildAt(i).setAlpha(i == position % dotLayout.getChildCount() ? 1f : 0.5f);
                }
            }
        });
    }

    /**
     * The dot count is fixed here from adapter.getCount(), so call this again whenever the number
     * of items changes.
     */
    public void setAdapter(BannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        recycled.clear();
        dotLayout.removeAllViews();
        // Dot diameter of 6 dip in pixels, e.g. density 2.0 gives 12 px. Horizontal margins are
        // half of that on each side, so neighbouring dots sit one diameter apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(Color.WHITE);
            View dot = new View(getContext());
            dot.setBackground(oval);
            // The first dot starts lit to match page 0, which the pager shows first.
            dot.setAlpha(i == 0 ? 1f : 0.5f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            dotLayout.addView(dot, lp);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A non-empty source reports Integer.MAX_VALUE pages so paging has no end in
                // practice. An empty one reports 0, so instantiateItem, which divides by the
                // count, is never asked for a page.
                return adapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Example: with 4 items, page 10 shows item 10 % 4 = 2. poll() returns null when
                // no view is waiting, so the item adapter must then build a new one.
                View view = adapter.getView(position % adapter.getCount(), recycled.poll());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                // Parked for reuse by a later instantiateItem.
                recycled.add((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the view itself, so identity decides the match.
                return view == object;
            }
        });
    }

    /**
     * 翻页动画时长(毫秒)，替换ViewPager内部的Scroller
     */
    public void setScrollerDuration(final int duration) {
        try {
            // Both fields are private to ViewPager, so reflection is the only way to reach them.
            // If either lookup or the set fails, the exception is printed and the pager keeps its
            // own scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            scroller.setAccessible(true);
            interpolator.setAccessible(true);
            // Reuses the pager's own interpolator read from its static field, so only the timing
            // changes, not the easing curve.
            scroller.set(viewPager, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // Every scroll started through this scroller uses the fixed duration in place
                    // of the one the pager computed.
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 每LOOP_DELAY毫秒翻到下一页
    public void startLoop() {
        // Dropping a pending run first means calling startLoop twice still leaves only one loop
        // running.
        removeCallbacks(loop);
        postDelayed(loop, LOOP_DELAY);
    }

    /**
     * 圆点位置：0居中，1靠左，2靠右
     */
    public void setDotGravity(int gravity) {
        LayoutParams lp = (LayoutParams) dotLayout.getLayoutParams();
        // Any value other than 1 or 2 falls back to centred. The dots stay on the bottom edge in
        // every case.
        lp.gravity = Gravity.BOTTOM | (gravity == 1 ? Gravity.LEFT : gravity == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        dotLayout.setLayoutParams(lp);
    }

    /**
     * Calling setAdapter on this pager directly would leave the dots and the recycle deque out of
     * step.
     */
    public ViewPager getBannerViewPager() {
        return viewPager;
    }
}
