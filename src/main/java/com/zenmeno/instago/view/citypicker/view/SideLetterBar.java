/*
 * Vertical letter index for the city list. It draws the letters from setAlphabet in equal-height
 * slots and maps a touch's y position to a slot. The chosen letter is highlighted, reported
 * through OnLetterChangedListener and shown in an optional overlay TextView. Lifting or cancelling
 * the touch clears the highlight and hides the overlay. choose holds the highlighted index across
 * draw and touch calls.
 */
package com.zenmeno.instago.view.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条：按下或滑动到某个字母时在浮层显示该字母并通知监听者
 */
public class SideLetterBar extends View {

    private String[] alphabet = new String[0];
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp converted with scaledDensity, so the text follows the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAlphabet(String[] letters) {
        // null is stored as an empty array, so drawing and touch handling never see null.
        alphabet = letters == null ? new String[0] : letters;
        invalidate();
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (alphabet.length == 0) return;
        // Example: 27 letters on an 810 px tall bar get 30 px each.
        float singleHeight = getHeight() / (float) alphabet.length;
        for (int i = 0; i < alphabet.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#5c5c5c") : Color.parseColor("#8c8c8c"));
            // Drawn at the slot's centre plus a third of the text size, an offset that moves the
            // baseline down so the glyph sits roughly centred.
            canvas.drawText(alphabet[i], getWidth() / 2f, singleHeight * i + singleHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no letters, touches get the normal View handling.
        if (alphabet.length == 0) return super.dispatchTouchEvent(event);
        // Example: y = 95 on an 810 px bar with 27 letters gives 3.16, so slot 3. The int cast
        // truncates toward zero, so points just above the top map to 0. Points below the bar give
        // indexes past the end, which the range check drops.
        int c = (int) (event.getY() / getHeight() * alphabet.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                break;
            default:
                // The listener fires only when the slot changes, so it is called once per letter
                // while sliding, not on every move.
                if (c != choose && c >= 0 && c < alphabet.length) {
                    choose = c;
                    invalidate();
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(alphabet[c]);
                    }
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(alphabet[c]);
                    }
                }
                break;
        }
        // Returning true keeps move and up events coming after the down.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
