/*
 * Shows several fragment pages in a ViewPager with a TabLayout over them, for activities that call
 * initTab once during setup. initTab inflates the pager, hands it to initView as the page content,
 * and links the tab strip to the pager. MyPagerAdapter takes its pages from the supplied
 * BaseFragmentPagerAdapter and its count and labels from titles. Picking a tab moves the pager and
 * then calls the empty onPageChange hook with the tab's label. Right-button clicks go to the base
 * class first and then to the fragment on the current page.
 */
package com.renvenix.golo3.six.control;

import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.lib.R;

/**
 * Tablayout Activity
 */
public class TabActivity extends BaseActivity {

	protected TabLayout tabLayout;
	/**
	 * Stays null until initTab runs, so getCurrent and rightClick need initTab to have been called
	 * first.
	 */
	ViewPager viewPager;
	String[] titles;
	BaseFragmentPagerAdapter baseFragmentPagerAdapter;

	public void initTab(int leftRes, int titleRes, String[] titles,
			BaseFragmentPagerAdapter baseFragmentPagerAdapter, int... rightRes) {
		viewPager = (ViewPager) inflater.inflate(R.layout.six_viewpage, null);
		initView(leftRes, titleRes, viewPager, rightRes);
		tabLayout = baseBinding.tabLayout;
		// With one title the strip is not made visible here, so whether it shows depends on its
		// default visibility.
		if (titles.length > 1) {
			tabLayout.setVisibility(View.VISIBLE);
		}
		
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		// Both titles and the page adapter are stored before the pager gets its adapter, because
		// MyPagerAdapter reads these fields for count, titles and pages.
		this.titles = titles;
		tabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
			@Override
			public void onTabUnselected(Tab tab) {
			}

			@Override
			public void onTabSelected(Tab tab) {
				switchTab(tab);
			}

			@Override
			public void onTabReselected(Tab tab) {
			}
		});

		this.baseFragmentPagerAdapter = baseFragmentPagerAdapter;

		MyPagerAdapter myPagerAdapter = new MyPagerAdapter(
				getSupportFragmentManager());
		viewPager.setAdapter(myPagerAdapter);
		// 由页卡数限定预加载数
		viewPager.setOffscreenPageLimit(titles.length);
		tabLayout.setupWithViewPager(viewPager);

		tabLayout.setTabsFromPagerAdapter(myPagerAdapter);
	}

	public int getCurrent() {
		return viewPager.getCurrentItem();
	}

	private void switchTab(Tab tab) {
		int position = tab.getPosition();
		viewPager.setCurrentItem(position);
		// The tab text comes from getPageTitle, through setupWithViewPager.
		onPageChange(tab.getText().toString());
	}

	@Override
	protected void rightClick(int rightRes, View v) {
		// The fragment at the current index must be a BaseFragment, or the cast throws.
		super.rightClick(rightRes, v);
		((BaseFragment) baseFragmentPagerAdapter.getItem(getCurrent()))
				.rightClick(rightRes, v);
	}

	/**
	 * Empty hook that subclasses override to react to a tab selection.
	 */
	public void onPageChange(String title){
		
	}
	private class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return baseFragmentPagerAdapter.getItem(position);
		}

		@Override
		public int getCount() {
			// Null titles give an empty pager instead of an exception.
			return titles == null ? 0 : titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Positions beyond the titles get no label. For example, with {"A","B"} position 2
			// returns null.
			return titles != null && titles.length > position ? titles[position]
					: null;
		}
	}
}
