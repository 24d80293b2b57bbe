/*
 * Base activity that wraps a page's content view in a MySwiperRefreshView and forwards loading,
 * failure and state calls to it. A subclass first calls one of the initSwiperRefreshView
 * overloads, which builds the refresh view, adds the content, prepares its load view, registers
 * this activity as the listener and hands the refresh view's root to initView as the page body.
 * Until then swiperRefreshView is null, so each forwarding method checks for null and does
 * nothing, and getLoadState returns false.
 */
package com.velneria.activity;

import android.view.View;

import com.renvenix.golo3.six.control.BaseActivity;
import com.velneria.view.MySwiperRefreshView;
import com.velneria.view.SwipeRefreshLayoutDirection;

public class SwiperRefreshViewActivity extends BaseActivity implements MySwiperRefreshView.OnRefreshLinstener {
	// 刷新控件
	protected MySwiperRefreshView swiperRefreshView;

	/**
	 * 初始化控件
	 *
	 * @param leftRes
	 * @param rightRes
	 * @param contentView
	 */
	protected void initSwiperRefreshView(int leftRes, int rightRes, View contentView, int... menuIdsOrViews) {
		// A new refresh view is built on every call, replacing any earlier one held in the field.
		swiperRefreshView = new MySwiperRefreshView(this);
		swiperRefreshView.addView(contentView);
		swiperRefreshView.initLoadView();
		swiperRefreshView.setOnRefreshLinstener(this);
		// The refresh view's root, not contentView, becomes the page body given to initView; the
		// menu arguments pass straight through.
		initView(leftRes, rightRes, swiperRefreshView.getRootView(), menuIdsOrViews);
	}

	/**
	 * 初始化控件
	 *
	 * @param leftRes
	 * @param centerView
	 * @param contentView
	 * @param menuViews
	 */
	protected void initSwiperRefreshView(int leftRes, View centerView, View contentView, int... menuViews) {
		// Same steps as the overload above; only the initView overload differs, taking a center
		// view instead of a right-side resource id.
		swiperRefreshView = new MySwiperRefreshView(this);
		swiperRefreshView.addView(contentView);
		swiperRefreshView.initLoadView();
		swiperRefreshView.setOnRefreshLinstener(this);
		initView(leftRes, centerView, swiperRefreshView.getRootView(), menuViews);
	}

	protected void setEnabled(boolean enable) {
		if (swiperRefreshView != null) {
			swiperRefreshView.setEnabled(enable);
		}
	}

	protected void setDirection(SwipeRefreshLayoutDirection direction) {
		if (swiperRefreshView != null)
			swiperRefreshView.setDirection(direction);
	}

	@Override
	public void showLoadView(int resId) {
		// Resolves the string resource and reuses the String overload, so the null check lives in
		// one place.
		showLoadView(getString(resId));
	}

	@Override
	public void showLoadView(String content) {
		if (swiperRefreshView != null) {
			swiperRefreshView.showLoadView(content);
		}
	}

	@Override
	public void dismissLoadView() {
		if (swiperRefreshView != null) {
			swiperRefreshView.dismissLoadView();
		}
	}

	@Override
	public void loadFail(View emptyView) {
		if (swiperRefreshView != null) {
			swiperRefreshView.loadFail(emptyView);
		}
	}

	@Override
	public void loadFail(String content, View.OnClickListener listener) {
		if (swiperRefreshView != null) {
			swiperRefreshView.loadFail(content, listener);
		}
	}

	@Override
	public void loadFail4ErrorCode(int code, View.OnClickListener listener) {
		if (swiperRefreshView != null) {
			swiperRefreshView.loadFail4ErrorCode(code, listener);
		}
	}

	protected void resetLoadState() {
		if (swiperRefreshView != null) {
			swiperRefreshView.resetLoadState();
		}
	}

	protected boolean getLoadState() {
		if (swiperRefreshView != null) {
			return swiperRefreshView.getLoadState();
		}
		// False is also the answer before the refresh view exists, so callers can't tell that case
		// from a real false state.
		return false;
	}

	/**
	 * Empty here; this activity is registered through setOnRefreshLinstener, and subclasses
	 * override this to reload their data.
	 */
	@Override
	public void onRefresh() {
		// 下拉刷新
	}

	/**
	 * Not an override, unlike most forwarding methods here, but it uses the same null guard.
	 */
	public void loadFinish() {
		if (swiperRefreshView != null) {
			swiperRefreshView.loadFinish();
		}
	}

	/**
	 * Empty here as well; subclasses override it to fetch more data.
	 */
	@Override
	public void onLoadMore() {
		// 加载更多
	}

}
