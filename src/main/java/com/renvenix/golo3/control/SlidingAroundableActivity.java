/*
 * Builds a screen made of a tab strip above a swipeable pager and tracks the selected page. Each
 * init path ends in an overload that calls initSlidableMenu to build slidingLayout (a 40dp
 * PagerSlidingTabStrip over a ViewPagerFixed). That overload hands the layout to initView, either
 * with a title or under a 48dp custom header, then sets the adapter and binds the strip to the
 * pager. The view-list overloads wrap the pages in MyPaperAdapter, and the fragment overloads take
 * any PagerAdapter. Page events pass through MyOnPageChangeListener, which records the index and
 * forwards to an optional CustomOnPageChangeListener.
 */
package com.renvenix.golo3.control;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.view.ViewPagerFixed;
import com.renvenix.golo3.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class SlidingAroundableActivity extends BaseActivity
{
	/**
	 * Created together with viewPager in initSlidableMenu, so both are null until an init method
	 * runs; the message, visibility and refresh helpers test this field and do nothing while it is
	 * null.
	 */
	private PagerSlidingTabStrip pageTabs;
	private ViewPagerFixed viewPager;
	private CustomOnPageChangeListener listener;
	private int currentIndex = 0;
	protected LinearLayout slidingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	public void setMessageCount(int position, int messageCount)
	{
		if (pageTabs != null)
		{
			pageTabs.setMessageCount(position, messageCount);
		}
	}

	public void setMessageCount(int position, int messageCount, int screenWidth)
	{
		if (pageTabs != null)
		{
			pageTabs.setMessageCount(position, messageCount, screenWidth);
		}
	}

	public void setMessageVisible(int position, boolean show)
	{
		if (pageTabs != null)
		{
			pageTabs.setMessageVisible(position, show);
		}
	}

	/**
	 * Resolves the title string and the string-array of page titles, then delegates to the String
	 * overload, which repeats the empty-list check.
	 */
	protected void initSlidableView(int hasId, int pagerTitleId, ArrayList<View> list, int... de)
	{
		if (list == null || list.size() <= 0)
		{
			finishActivity();
		}
		initSlidableView(getString(hasId), resources.getStringArray(pagerTitleId), list, de);
	}

	protected void initSlidableView(String myTitle, String[] pagetTitle,
			ArrayList<View> list, int... de)
	{
		if (list == null || list.size() <= 0 || pagetTitle == null
				|| pagetTitle.length <= 0)
		{
			finishActivity();
		}
		// Must come before initView, because it creates the slidingLayout that is passed on next
		// together with the de values.
		initSlidableMenu();
		initView(myTitle, slidingLayout, de);
		MyPaperAdapter adapter = new MyPaperAdapter(list, pagetTitle);
		// The pager is built in code and has no id, so it gets id 1 before the adapter is set;
		// fragment-based pager adapters need their container to have an id.
		viewPager.setId(1);
		viewPager.setAdapter(adapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());

	}

	/**
	 * 可以自定义头部view
	 */
	protected void initSlidableView(View hasView, int pagerTitleId, ArrayList<View> list)
	{
		// Each entry must reference a string resource, because getResourceId falls back to 0 for
		// any other entry. Example: an array of two string references gives a two-element title
		// array.
		TypedArray ta = resources.obtainTypedArray(pagerTitleId);
		if (ta == null || ta.length() < 1 || list == null || list.isEmpty())
		{
			finishActivity();
		}
		String[] titleArry = new String[ta.length()];
		for (int i = 0; i < titleArry.length; i++)
		{
			titleArry[i] = getString(ta.getResourceId(i, 0));
		}
		// Recycled only after every title has been copied out, so the TypedArray is not read
		// again.
		ta.recycle();
		initSlidableView(hasView, titleArry, list);
	}

	/**
	 * 自定义头部view
	 */
	protected void initSlidableView(View myTitle, String[] titles, ArrayList<View> list)
	{
		if (titles == null || titles.length <= 0 || myTitle == null)
		{
			finishActivity();
			return;
		}
		initSlidableMenu();
		// The caller's header gets full width and a fixed height of 48dp, sits above
		// slidingLayout, and the wrapper becomes the content given to initView.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(myTitle,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.dp_48)));
		layout.addView(slidingLayout);
		initView(layout);
		viewPager.setId(1);
		MyPaperAdapter adapter = new MyPaperAdapter(list, titles);
		viewPager.setId(1);
		viewPager.setAdapter(adapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());

	}

	protected void initSlidableFragment(int hasId, PagerAdapter pagerAdapter,
			int... de)
	{
		if (pagerAdapter == null)
		{
			finishActivity();
		}
		initSlidableFragment(getString(hasId), pagerAdapter, de);
	}

	protected void initSlidableFragment(String myTitle, PagerAdapter pagerAdapter,
			int... de)
	{
		if (pagerAdapter == null)
		{
			finishActivity();
		}
		initSlidableMenu();
		initView(myTitle, slidingLayout, de);
		viewPager.setId(1);
		viewPager.setAdapter(pagerAdapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 自定义头部view
	 */
	protected void initSlidableFragment(View myTitle, PagerAdapter pagerAdapter)
	{
		if (myTitle == null)
		{
			finishActivity();
			return;
		}
		initSlidableMenu();
		LinearLayout layout = new LinearLayout(context);
		layout.setBackgroundColor(resources.getColor(R.color.gray_bg_helper));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(myTitle,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.dp_48)));
		layout.addView(slidingLayout);
		initView(layout);
		viewPager.setId(1);
		viewPager.setAdapter(pagerAdapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * Each call builds a fresh strip, pager and slidingLayout and overwrites the fields, so
	 * getTabView and getPagerView return the most recent ones.
	 */
	private void initSlidableMenu()
	{
		pageTabs = new PagerSlidingTabStrip(context);
		LinearLayout.LayoutParams parmarTag = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.dp_40));
		pageTabs.setLayoutParams(parmarTag);
		viewPager = new ViewPagerFixed(this);
		LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		slidingLayout = new LinearLayout(this);
		slidingLayout.setOrientation(LinearLayout.VERTICAL);
		slidingLayout.addView(pageTabs, parmarTag);
		slidingLayout.addView(viewPager, pagerParams);
	}

	/**
	 * Returns false and leaves currentIndex unchanged when no strip exists yet. onPageSelected
	 * also calls it, so the index follows swipes, and getCurrentPoint shares its lock.
	 */
	protected synchronized boolean setCurrentPoint(int current)
	{
		if (pageTabs != null)
		{
			pageTabs.setCurrentPage(current);
			currentIndex = current;
			return true;
		} else
		{
			return false;

		}
	}

	/**
	 * 得到当前点
	 * 
	 */
	public synchronized int getCurrentPoint()
	{
		return currentIndex;
	}

	protected PagerSlidingTabStrip getTabView()
	{
		return pageTabs;

	}

	protected ViewPagerFixed getPagerView()
	{
		return viewPager;
	}

	/**
	 * Sets the adapter on the pager again and refreshes the tabs.
	 */
	protected void notifyDataSetChanged(PagerAdapter pagerAdapter)
	{
		if (pagerAdapter == null)
		{
			return;
		}

		// The strip is checked before viewPager is used, which works because initSlidableMenu
		// creates the two together.
		if (pageTabs != null)
		{
			viewPager.setAdapter(pagerAdapter);
			pageTabs.notifyDataSetChanged();
		}
	}

	protected void setTabVisible(boolean isIsible)
	{
		if (pageTabs != null)
		{
			pageTabs.setVisibility(isIsible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Only one listener is kept: a later call replaces the earlier one, and null stops all
	 * forwarding.
	 */
	protected void setOnPageChangeListener(CustomOnPageChangeListener listener)
	{
		this.listener = listener;
	}

	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageSelected(int position)
		{
			// The index is stored before the custom listener runs, so getCurrentPoint already
			// returns position inside its callback.
			setCurrentPoint(position);
			if (listener != null)
			{
				listener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
			if (listener != null)
			{
				listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
			if (listener != null)
			{
				listener.onPageScrollStateChanged(state);
			}
		}

	}

	/**
	 * The pages are the given views, the count is the list size, and titles are read at the same
	 * position. With 3 views and 2 titles, getPageTitle(2) throws ArrayIndexOutOfBoundsException.
	 */
	private class MyPaperAdapter extends PagerAdapter implements
			PagerSlidingTabStrip.MessageTagProvider
	{
		private ArrayList<View> list;
		private String[] tiltes;

		public MyPaperAdapter(ArrayList<View> list, String[] tiltes)
		{
			this.list = list;
			this.tiltes = tiltes;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return tiltes[position];
		}

		@Override
		public int getCount()
		{
			return list == null ? 0 : list.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			if (position < list.size())
				container.removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			// A view that still has a parent is not added again, since addView throws for such a
			// child; otherwise the view is inserted at index 0.
			if (list.get(position).getParent() == null)
			{
				container.addView(list.get(position), 0);
			}
			return list.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

	}

}
