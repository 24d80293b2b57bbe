/*
 * Adds a gap of itemSpace pixels below every list item and paints that gap over the list as a
 * filled band edged by a thin line at its top and bottom.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RectDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private Paint linePaint;
    private int itemSpace;
    private int size;
    public RectDecoration(int itemSpace, int size) {
        this.itemSpace = itemSpace;
        this.size = size;
        paint = new Paint();
        paint.setColor(0xFFF9F9F9);
        linePaint = new Paint();
        linePaint.setColor(0xFF929292);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom offset is set, so items get no extra space on the other sides.
        outRect.bottom = itemSpace;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent == null) {
            return;
        }
        // fill the gap below each child and outline it with a line on both edges
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float left = parent.getTranslationX();
            // For a child whose bottom is 200 with itemSpace 10, the band spans 200 to 210 across
            // the parent's width, with lines at 200 and 210.
            float top = child.getBottom();
            float right = parent.getWidth();
            float buttom = top + itemSpace;
            c.drawRect(left, top, right, buttom, paint);
            c.drawLine(left, top, right, top + 1, linePaint);
            c.drawLine(left, buttom, right, buttom - 1, linePaint);
        }
    }
}
