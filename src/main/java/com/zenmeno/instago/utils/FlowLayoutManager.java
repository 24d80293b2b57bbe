/*
 * Lays RecyclerView items left to right and starts a new row when the next item would pass the
 * right padding edge. onLayoutChildren places every item in one pass, and auto-measure lets the
 * RecyclerView size itself from that layout.
 */
package com.zenmeno.instago.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 流式布局: 一行放不下时换行
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass starts over: all attached views are scrapped and every position is laid out
        // again, including items off screen.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // Wraps only when the item overflows and is not first in its row, so an item wider
            // than the row still gets a row of its own; e.g. width 300 with items of 120 gives
            // rows starting at left 0, 120, then 0.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
            // Row height is the tallest item in that row, so the next row starts below it.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
