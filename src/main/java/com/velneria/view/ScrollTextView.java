/*
 * Single-line text view that cycles through strings on a main-thread handler. setList shows the
 * first entry and resets the index. startScroll schedules next, which shows the following entry
 * and reschedules itself until stopScroll removes it.
 */
package com.velneria.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播文字：startScroll 后每 3 秒换下一条，stopScroll 停止
 */
public class ScrollTextView extends AppCompatTextView {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> list = new ArrayList<>();
    private int position;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (list.isEmpty()) return;
            // The index wraps, so three entries go 0, 1, 2, 0; an empty list ends the cycle
            // without rescheduling.
            position = (position + 1) % list.size();
            setText(list.get(position));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
    }

    public void setList(List<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
        position = 0;
        setText(this.list.isEmpty() ? "" : this.list.get(0));
    }

    public void startScroll() {
        // Clearing pending callbacks first stops repeated startScroll calls from running two
        // cycles at once.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stopScroll() {
        handler.removeCallbacks(next);
    }
}
