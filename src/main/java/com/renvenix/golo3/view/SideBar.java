/*
 * Draws a vertical index from A to Z and #. On touch it maps the y position to a letter, reports
 * each change to a listener, shows the letter in an optional TextView, and on release or cancel
 * clears the highlight and hides that TextView.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条: 触摸时回调所在字母, 并在 textView 中显示它
 */
public class SideBar extends View {
    /**
     * Public order used both for drawing and for the touch-to-index mapping.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 multiplied by scaledDensity gives a 12sp size that follows the user's font scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slot; example: height 540 over 27 letters gives 20 px per
        // slot.
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF1E88E5 : Color.DKGRAY);
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // The baseline sits at the bottom of each slot, so "A" is drawn at y 20 in that
            // example.
            canvas.drawText(LETTERS[i], x, itemHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Example: y 100 on a 540 px bar gives 100/540 times 27, about 5, which is "F". The cast
        // truncates toward zero, so a y slightly above the top still gives 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // On release or cancel the highlight and the popup letter are cleared, whatever the
        // position.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            // The listener fires only when the touched letter changes, not on every move inside
            // one slot.
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(VISIBLE);
            }
        }
        // Redraws on each event so the highlight follows choose.
        invalidate();
        // Returning true consumes the whole gesture, so the move and up events keep reaching this
        // view.
        return true;
    }
}
