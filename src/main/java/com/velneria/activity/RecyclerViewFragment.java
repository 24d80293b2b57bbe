/*
 * Fragment base that wraps a vertical MyRecyclerView in a MySwiperRefreshView and forwards
 * loading, failure and refresh-control calls to that wrapper. loadView builds both and returns the
 * view to show, and the other methods dereference those fields, so loadView must run first. The
 * fragment registers itself as the refresh listener, so pull-to-refresh and load-more reach
 * onRefresh and onLoadMore. Both are empty here for subclasses to override. datas holds nothing
 * here and is left for subclasses to use for their rows.
 */
package com.velneria.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.renvenix.golo3.six.control.BaseWithLoadingFragment;
import com.velneria.view.MyRecyclerView;
import com.velneria.view.MyRecyclerViewAdapter;
import com.velneria.view.MySwiperRefreshView;
import com.velneria.view.SwipeRefreshLayoutDirection;

import java.util.List;

/**
 * RecyclerViewFragment
 */
public class RecyclerViewFragment<T> extends BaseWithLoadingFragment implements MySwiperRefreshView.OnRefreshLinstener, View.OnClickListener {

    protected MySwiperRefreshView mySwiperRefreshView;
    protected MyRecyclerView myRecyclerView;

    protected List<T> datas;

    /**
     * 初始化recyclerView
     *
     * @param itemLayoutId item 布局文件
     */
    protected View loadView(int itemLayoutId) {
        // Uses baseActivity as the context, so that field must already be set when this runs.
        mySwiperRefreshView = new MySwiperRefreshView(baseActivity);
        myRecyclerView = new MyRecyclerView(baseActivity, MyRecyclerView.Type.VETICAL, itemLayoutId);
        mySwiperRefreshView.setOnRefreshLinstener(this);
        mySwiperRefreshView.addView(myRecyclerView.getRootView());
        mySwiperRefreshView.initLoadView();
        // The caller gets the refresh wrapper's root, not the recycler's, so the recycler is shown
        // inside the refresh layout.
        return mySwiperRefreshView.getRootView();
    }
    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 刷新加载
     */
    @Override
    public void onRefresh() {

    }
    /**
     * 配置adapter
     *
     * @param adapter
     */
    @SuppressWarnings("unchecked")
    protected void setAdapter(MyRecyclerViewAdapter adapter) {
        myRecyclerView.setAdapter(adapter);
    }

    /**
     * 配置adapter
     *
     * @param adapter
     */
    @SuppressWarnings("unchecked")
    protected void setAdapter(BaseMultiItemQuickAdapter adapter) {
        myRecyclerView.setAdapter(adapter);
    }


    /**
     * Overload for any other RecyclerView.Adapter; which overload runs depends on the argument's
     * declared type.
     */
    protected void setAdapter(RecyclerView.Adapter adapter) {
        myRecyclerView.setAdapter(adapter);
    }

    /**
     * 设置下拉刷新是否可用
     *
     * @param enabled
     */
    protected void setEnabled(boolean enabled) {
        mySwiperRefreshView.setEnabled(enabled);
    }

    /**
     * 设置刷新方向
     *
     * @param direction
     */
    protected void setDirection(SwipeRefreshLayoutDirection direction) {
        mySwiperRefreshView.setDirection(direction);
    }

    @Override
    public void showLoadView(String message) {
        mySwiperRefreshView.showLoadView(message);
    }

    @Override
    public void showLoadView(int strResId) {
        // Resolves the string resource and reuses the String overload.
        showLoadView(getString(strResId));
    }

    @Override
    public void dismissLoadView() {
        mySwiperRefreshView.dismissLoadView();
    }

    @Override
    public void loadFail(View refreshView) {
        mySwiperRefreshView.loadFail(refreshView);
    }

    @Override
    public void loadFail(String failInfo, View.OnClickListener refreshListener) {
        mySwiperRefreshView.loadFail(failInfo, refreshListener);
    }

    @Override
    public void loadFail4ErrorCode(int errorCode, View.OnClickListener retryListener) {
        mySwiperRefreshView.loadFail4ErrorCode(errorCode, retryListener);
    }

    /**
     * myRecyclerView and mySwiperRefreshView are assigned together in loadView, so this check
     * skips the reset when loadView has not run.
     */
    protected void resetLoadState(){
        if(myRecyclerView != null){
            mySwiperRefreshView.resetLoadState();
        }
    }

    /**
     * Unlike resetLoadState, this has no null check and needs loadView to have run.
     */
    protected boolean getLoadState(){
        return mySwiperRefreshView.getLoadState();
    }

    public void loadFinish() {
        mySwiperRefreshView.loadFinish();
    }


    @Override
    public void onClick(View v) {

    }
}
