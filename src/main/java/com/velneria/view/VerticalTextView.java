/*
 * Draws the text as a vertical column of single white characters, read from bottom to top and
 * centred in the view. onDraw does not call the superclass, so only this column is shown.
 */
package com.velneria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.renvenix.golo3.R;

public class VerticalTextView extends AppCompatTextView {
    private final Paint textPaint = new Paint();

    public VerticalTextView(final Context context) {
        super(context);
        init();
    }

    public VerticalTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // The size is read once at construction, so later text size changes do not reach this
        // paint.
        textPaint.setTextSize(getTextSize());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        String text = getText().toString();
        final int textLength = text.length();
        float textHeidht = textPaint.measureText(text);
        int height = getHeight();
        final float x = getWidth() / 2;
        // The whole string's measured width serves as the column height for centring. With a
        // height of 200 and a width of 100, start is 50 and the first character sits at y 150,
        // each next one textSize higher.
        float start = (height - textHeidht) / 2;
        float y = height - (int) start;
        for (int i = 0; i < textLength; i++) {
            canvas.drawText(String.valueOf(text.charAt(i)), x, y - i *
                    textPaint.getTextSize(), textPaint);
        }
    }
}
