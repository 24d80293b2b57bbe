/*
 * Extends the support SwipeRefreshLayout in two ways. Children after the first two are measured
 * and laid out to fill the padded area. The refresh callback is wrapped so the listener also gets
 * the direction from setDirection. That direction defaults to TOP and is read when the refresh
 * fires, so the value set last before then is the one passed on.
 */
package com.velneria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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

    /**
     * The support layout sizes only its spinner (child 0) and the list (child 1); the loading and failure views that
     * LoadView adds after them get the same room, so that they show when the list is hidden.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Starts at index 2 and leaves the spinner and list to the super class; a 1080-pixel-wide
        // layout with 16 pixels of padding on each side gives a width of 1048.
        for (int i = 2; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 2; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Extra children sit at the top-left padding corner with their measured size, over
                // the list; later children draw on top of earlier ones.
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        // The support listener's onRefresh takes no argument, so this wrapper adds the current
        // direction field when the layout reports a refresh.
        super.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(direction);
            }
        });
    }
}
