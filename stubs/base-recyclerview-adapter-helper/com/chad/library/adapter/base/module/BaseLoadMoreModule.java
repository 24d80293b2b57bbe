// Stand-in for BaseRecyclerViewAdapterHelper (2.x members for the Java half, 3.x for the Kotlin half; 2.x is not served, 3.x cannot share the package): only the members this app calls.
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Asks its listener for more rows when the adapter binds its last row, once per page: a page
 * ends with loadMoreComplete (more may follow) or loadMoreEnd (nothing follows).
 */
public class BaseLoadMoreModule {
    private OnLoadMoreListener mListener;
    private boolean mEnableLoadMore;
    private boolean mLoading;
    private boolean mEnd;

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        mEnableLoadMore = enableLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    public void loadMoreComplete() {
        mLoading = false;
        mEnd = false;
    }

    public void loadMoreEnd() {
        mLoading = false;
        mEnd = true;
    }

    /** Called by the adapter as it binds a row; returns true when a load was started. */
    public boolean onBind(int position, int itemCount) {
        if (!mEnableLoadMore || mLoading || mEnd || mListener == null || position != itemCount - 1) {
            return false;
        }
        mLoading = true;
        mListener.onLoadMore();
        return true;
    }
}
