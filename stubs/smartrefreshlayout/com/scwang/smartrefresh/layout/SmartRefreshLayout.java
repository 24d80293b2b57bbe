// Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view between an optional header and footer (its RefreshHeader and
 * RefreshFooter children). Pulling down while the content is at its top refreshes; pulling up
 * while it is at its bottom, or reaching the bottom with auto load on, loads more. The header and
 * footer show only while a refresh or load runs.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;
    private final int mTouchSlop;
    private final int mDragHeight;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A fixed 60 dp drag distance, where the library uses the measured header and footer
        // heights; here it is both the release threshold and the height reported to the moving
        // callbacks, with twice it as the maximum drag.
        mDragHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeaderView = child;
            } else if (child instanceof RefreshFooter) {
                mFooterView = child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        // Header and footer are only hidden and shown here, while the library keeps them laid out
        // and slides them and the content into view.
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
        if (mContentView != null) {
            mContentView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mEnableAutoLoadMore && !mContentView.canScrollVertically(1)
                            && mContentView.canScrollVertically(-1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && mEnableLoadMore && !canContentScroll(1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Drags change no state and move no view here; the library moves the content and
                // passes through PullDownToRefresh or ReleaseToRefresh (PullUpToLoad,
                // ReleaseToLoad), so the release texts of the classic header and footer never
                // appear.
                notifyMoving(true, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Unlike the library, this stub never calls onHeaderReleased, onFooterReleased or
                // the start-animator callbacks.
                notifyMoving(false, dy);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy >= mDragHeight && mEnableRefresh) {
                        autoRefresh();
                    } else if (-dy >= mDragHeight) {
                        autoLoadMore();
                    }
                }
                notifyMoving(false, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canContentScroll(int direction) {
        return mContentView != null && mContentView.canScrollVertically(direction);
    }

    private void notifyMoving(boolean dragging, float dy) {
        if (mMultiPurposeListener == null) {
            return;
        }
        if (dy >= 0) {
            mMultiPurposeListener.onHeaderMoving((RefreshHeader) mHeaderView, dragging, dy / mDragHeight,
                    (int) dy, mDragHeight, mDragHeight * 2);
        }
        if (dy <= 0) {
            mMultiPurposeListener.onFooterMoving((RefreshFooter) mFooterView, dragging, -dy / mDragHeight,
                    (int) -dy, mDragHeight, mDragHeight * 2);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeaderView != null) {
            ((RefreshHeader) mHeaderView).onStateChanged(this, old, state);
            mHeaderView.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        }
        if (mFooterView != null) {
            ((RefreshFooter) mFooterView).onStateChanged(this, old, state);
            mFooterView.setVisibility(state == RefreshState.Loading || (mNoMoreData && mEnableLoadMore) ? VISIBLE : GONE);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    /** Starts a refresh as if the user had pulled the header down; false when one can't start. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        // as the library's header animation: the listeners hear of it a moment later, on the main thread
        post(new Runnable() {
            @Override
            public void run() {
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onRefresh(SmartRefreshLayout.this);
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Starts loading more as if the user had pulled the footer up; false when it can't start. */
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        setState(RefreshState.Loading);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderFinish((RefreshHeader) mHeaderView, true);
            }
            setState(RefreshState.None);
        }
        return this;
    }

    /**
     * success is ignored, so onHeaderFinish always gets true, while the library passes it on and
     * its classic header then shows a failure text.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, mNoMoreData);
    }

    public RefreshState getState() {
        return mState;
    }

    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    /** After delayed ms ends the load; noMoreData makes the footer say so and stops further loads. */
    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.LoadFinish);
                    if (mMultiPurposeListener != null) {
                        mMultiPurposeListener.onFooterFinish((RefreshFooter) mFooterView, success);
                    }
                }
                setNoMoreData(noMoreData);
                setState(RefreshState.None);
            }
        }, Math.max(0, delayed));
        return this;
    }

    public SmartRefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooterView != null) {
            ((RefreshFooter) mFooterView).setNoMoreData(noMoreData);
            mFooterView.setVisibility(mState == RefreshState.Loading || (noMoreData && mEnableLoadMore) ? VISIBLE : GONE);
        }
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** The footer here always sits below the content, so following it needs no change. */
    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    /** The footer here always sits below the content, so following it needs no change. */
    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        return this;
    }

    /** Over-scroll drag only moves the content visually; this layout does not move it. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }
}
