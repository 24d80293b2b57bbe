package com.velneria.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带方向的刷新布局: 下拉时以 direction 方向回调(TOP 刷新, BOTTOM 加载更多)
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {
    private SwipeRefreshLayoutDirection direction = SwipeRefreshLayoutDirection.TOP;

    public interface OnRefreshListener {
        void onRefresh(SwipeRefreshLayoutDirection direction);
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(direction);
            }
        });
    }
}
