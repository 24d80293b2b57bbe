/*
 * Draws a filled red circle centred in the view and, when the stored count is positive, draws the
 * count in white on top of it. setCount stores the value and invalidates, so onDraw repaints. The
 * view measures itself as twice the radius field on each side, regardless of the parent's
 * constraints.
 */
package com.zenmeno.instago.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CustomRedDotView extends View {
    private Paint paint;
    private int count;
    public CustomRedDotView(Context context) {
        super(context);
        init();
    }

    public CustomRedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        count = 0;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate(); // 重新绘制视图
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This local radius shadows the field and is taken from the actual size; with the 40 x 40
        // px size set by onMeasure it comes to 20.
        int radius = Math.min(getWidth(), getHeight()) / 2;
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        // 绘制红点
        paint.setColor(Color.RED);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 绘制数字
        if (count > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(radius);
            paint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect();
            paint.getTextBounds(String.valueOf(count), 0, String.valueOf(count).length(), bounds);
            int textHeight = bounds.height();
            // drawText places the baseline at y, so adding half the glyph height moves the text
            // down to centre it vertically. For example, a 14 px high digit is drawn with its
            // baseline 7 px below the centre.
            canvas.drawText(String.valueOf(count), centerX, centerY + textHeight / 2, paint);
        }
    }

    int radius = 20;
    private void drawStr(Canvas canvas, Paint paint, Rect rect,  boolean isOverOne) {
        paint.setColor(Color.WHITE);
        float mX = getMeasuredWidth() / 2;
        float y = (rect.bottom + rect.top - paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2;
        if (isOverOne) {
            canvas.drawText("99", mX-radius/5, y, paint);
        } else {
            canvas.drawText("" + count, mX-radius/5, y, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(radius * 2, radius * 2); // 设置控件的宽高
    }
}
