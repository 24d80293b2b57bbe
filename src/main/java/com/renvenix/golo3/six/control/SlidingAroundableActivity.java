/*
 * Builds an activity screen of swipeable pages under a tab strip, fed either by a list of views
 * with titles or by a caller's PagerAdapter. Every setup path calls initSlidableMenu to create a
 * fresh tab strip and ViewPagerFixed stacked in slidingLayout. That layout goes to the base
 * class's initView, either with the six_back icon, a title and buttons, or inside a column under a
 * caller's custom header, and the tabs are then linked to the pager. Page changes pass through an
 * inner listener that records the selected index before forwarding to any listener set with
 * setOnPageChangeListener. The tab and badge helpers do nothing until a setup method has run.
 */
package com.renvenix.golo3.six.control;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvenix.golo3.control.CustomOnPageChangeListener;
import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.view.ViewPagerFixed;
import com.renvenix.golo3.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class SlidingAroundableActivity extends BaseActivity {
    private ViewPagerFixed viewPager;
    private PagerSlidingTabStrip pageTabs;
    protected LinearLayout slidingLayout;
    // 当前选中的页卡序号
    private int currentIndex = 0;

    /**
     * An optional outside listener, read on each page event, so it may be set before or after
     * setup.
     */
    private CustomOnPageChangeListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The badge helpers forward to the tab strip and are ignored while no tab strip exists.
     */
    public void setMessageCount(int type, int count) {
        if (pageTabs != null) {
            pageTabs.setMessageCount(type, count);
        }
    }

    public void setMessageCount(int type, int count, int circleType) {
        if (pageTabs != null) {
            pageTabs.setMessageCount(type, count, circleType);
        }
    }

    public void setMessageVisible(int type, boolean visible) {
        if (pageTabs != null) {
            pageTabs.setMessageVisible(type, visible);
        }
    }

    /**
     * 滑动Tab
     *
     * @param titleResId 界面的标题ID
     * @param titles     titles
     * @param views      views
     * @param btnResIs   要显示的按钮
     */
    protected void initSlidableView(int titleResId, int titles, ArrayList<View> views, int... btnResIs) {
        if (views == null || views.size() <= 0) {
            finishActivity();
        }
        // titles is a string-array resource id, loaded with getStringArray and passed on together
        // with the resolved title.
        initSlidableView(getString(titleResId), resources.getStringArray(titles), views, btnResIs);
    }

    /**
     * 滑动Tab
     *
     * @param title      界面的标题
     * @param tiles      titles
     * @param views      views
     * @param btnResIs   要显示的按钮
     */
    protected void initSlidableView(String title, String[] tiles, ArrayList<View> views, int... btnResIs) {
        if (views == null || views.size() <= 0 || tiles == null || tiles.length <= 0) {
            finishActivity();
        }
        initSlidableMenu();
        // slidingLayout becomes the content under a bar with the six_back icon, the title and the
        // given buttons.
        initView(R.drawable.six_back, title, slidingLayout, btnResIs);
        // The adapter pairs each view with the title at the same index, so titles need at least as
        // many entries as views.
        MyPaperAdapter paperadapter = new MyPaperAdapter(views, tiles);
        viewPager.setId(1);
        viewPager.setAdapter(paperadapter);
        pageTabs.setViewPager(viewPager);
        pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 滑动Tab
     *
     * @param customView 自定义的title
     * @param titles     titles
     * @param views      views
     */
    protected void initSlidableView(View customView, int titles, ArrayList<View> views) {
        // Here titles is a typed array whose items are string resource ids rather than strings;
        // each is resolved with getString, and the array is recycled afterwards.
        TypedArray typedArray = resources.obtainTypedArray(titles);
        if (typedArray == null || typedArray.length() < 1 || views == null || views.isEmpty()) {
            finishActivity();
        }
        int size = typedArray.length();
        String[] titleStrs = new String[size];
        for (int i = 0; i < size; i++) {
            titleStrs[i] = getString(typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();
        initSlidableView(customView, titleStrs, views);
    }

    /**
     * 滑动Tab
     *
     * @param customView 自定义的title
     * @param titles     titles
     * @param views      views
     */
    protected void initSlidableView(View customView, String[] titles, ArrayList<View> views) {
        if (titles == null || titles.length <= 0 || customView == null) {
            finishActivity();
            return;
        }
        initSlidableMenu();

        // The custom header sits at the fixed dp_48 height above the tab strip and pager in one
        // vertical column, and that column is passed to initView in place of the titled variant.
        LinearLayout content_layout = new LinearLayout(context);
        content_layout.setOrientation(LinearLayout.VERTICAL);
        int height = (int) resources.getDimension(R.dimen.dp_48);
        content_layout.addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        content_layout.addView(slidingLayout);
        initView(content_layout);

        //加载数据
        viewPager.setId(1);
        MyPaperAdapter paperadapter = new MyPaperAdapter(views, titles);
        viewPager.setId(1);
        viewPager.setAdapter(paperadapter);
        pageTabs.setViewPager(viewPager);
        pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 滑动Tab
     *
     * @param titleResId 界面的标题ID
     * @param btnResIs   要显示的按钮
     */
    protected void initSlidableFragment(int titleResId, PagerAdapter adapter, int... btnResIs) {
        if (adapter == null) {
            finishActivity();
        }
        initSlidableFragment(getString(titleResId), adapter, btnResIs);
    }

    /**
     * 滑动Tab
     *
     * @param title   界面的标题
     * @param btnResI 要显示的按钮
     * @param adapter fragmentPaperAdapter
     */
    protected void initSlidableFragment(String title, PagerAdapter adapter, int... btnResI) {
        if (adapter == null) {
            finishActivity();
        }
        initSlidableMenu();
        initView(R.drawable.six_back, title, slidingLayout, btnResI);
        //加载数据
        viewPager.setId(1);
        viewPager.setAdapter(adapter);
        pageTabs.setViewPager(viewPager);
        pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 滑动Tab
     *
     * @param customView 自定义的title
     * @param adapter    fragmentPaperAdapter
     */
    protected void initSlidableFragment(View customView, PagerAdapter adapter) {
        if (customView == null) {
            finishActivity();
            return;
        }
        initSlidableMenu();

        LinearLayout content_layout = new LinearLayout(context);
        // Same column as the custom-header view variant, on the gray_bg_helper background.
        content_layout.setBackgroundColor(resources.getColor(R.color.gray_bg_helper));
        content_layout.setOrientation(LinearLayout.VERTICAL);
        int height = (int) resources.getDimension(R.dimen.dp_48);
        content_layout.addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        content_layout.addView(slidingLayout);
        initView(content_layout);
        //加载数据
        viewPager.setId(1);
        viewPager.setAdapter(adapter);
        pageTabs.setViewPager(viewPager);
        pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Creates new tab and pager widgets on every call, so a second setup discards the previous
     * ones. The tabs get the dp_40 height and the pager takes the remaining space below them.
     */
    private void initSlidableMenu() {
        pageTabs = new PagerSlidingTabStrip(context);
        int height = (int) resources.getDimension(R.dimen.dp_40);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        pageTabs.setLayoutParams(params1);  //设置头的宽高
        viewPager = new ViewPagerFixed(SlidingAroundableActivity.this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        slidingLayout = new LinearLayout(SlidingAroundableActivity.this);
        slidingLayout.setOrientation(LinearLayout.VERTICAL);
        slidingLayout.addView(pageTabs, params1);
        slidingLayout.addView(viewPager, params2);
    }

    /**
     * 设置下标
     *
     * @param index
     */
    protected synchronized boolean setCurrentPoint(int index) {
        if (pageTabs != null) {
            pageTabs.setCurrentPage(index);
            currentIndex = index;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 主线程、子线程都可能访问
     *
     * @return
     */
    public synchronized int getCurrentPoint() {
        return currentIndex;
    }

    /**
     * 获取TabHost
     *
     * @return
     */
    protected PagerSlidingTabStrip getTabView() {
        return pageTabs;
    }


    /**
     * 获取ViewPager
     *
     * @return
     */
    protected ViewPagerFixed getPagerView() {
        return viewPager;
    }

    /**
     * adapter 变化，更新
     *
     * @param adapter
     */
    protected void notifyDataSetChanged(PagerAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (pageTabs != null) {
            viewPager.setAdapter(adapter);
            pageTabs.notifyDataSetChanged();
        }
    }

    /**
     * 设置Tab 显示与否
     *
     * @param isVisible
     */
    protected void setTabVisible(boolean isVisible) {
        // GONE lets the pager take over the tab strip's space.
        if (pageTabs != null) {
            pageTabs.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setOnPageChangeListener(CustomOnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Serves the given views as pages, with each view also acting as the key object for its page,
     * and supplies tab titles by position.
     */
    private class MyPaperAdapter extends PagerAdapter implements PagerSlidingTabStrip.MessageTagProvider {

        private ArrayList<View> list;
        private String[] tiltes;

        public MyPaperAdapter(ArrayList<View> listViews, String[] tiltes) {
            this.list = listViews;
            this.tiltes = tiltes;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tiltes[position];
        }

        @Override
        public int getCount() {
            // A null list gives no pages.
            return list == null ? 0 : list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Ignores positions no longer in the list.
            if (position < list.size()) {
                container.removeView(list.get(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view that already has a parent is not added again, since adding a view that has a
            // parent throws IllegalStateException; the view is returned either way.
            if (list.get(position).getParent() == null) {
                container.addView(list.get(position), 0);
            }

            return list.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages match by identity because instantiateItem returns the view itself.
            return arg0 == arg1;
        }

    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Records the index and moves the tab strip before the outside listener sees the
            // change, so getCurrentPoint already returns the new page inside its callback.
            SlidingAroundableActivity.this.setCurrentPoint(position);
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }

    }
}
