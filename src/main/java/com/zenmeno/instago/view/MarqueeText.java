/*
 * Single-line TextView that scrolls its text sideways with a linear Scroller. startScroll starts a
 * pass with the text entering from the right edge. pauseScroll stores the current x and stops the
 * animation, and resumeScroll continues from that x. computeScroll starts a new pass when a run
 * finishes while not paused, so the text loops. The fields paused, xPaused and scroller carry this
 * state between calls.
 */
package com.zenmeno.instago.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 横向滚动的公告文字
 */
public class MarqueeText extends TextView {
    private Scroller scroller;
    /**
     * Milliseconds for one full pass, which covers the text width plus the view width.
     */
    private int rndDuration = 10000;
    private int xPaused;
    private boolean paused = true;

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setHorizontallyScrolling(true);
    }

    public void setRndDuration(int duration) {
        this.rndDuration = duration;
    }

    public void startScroll() {
        // A scroll x of minus the view width places the start of the text just past the right
        // edge.
        xPaused = -getWidth();
        paused = true;
        resumeScroll();
    }

    public void resumeScroll() {
        if (!paused) {
            return;
        }
        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);
        int textWidth = (int) getPaint().measureText(getText().toString());
        int distance = textWidth - xPaused;
        // The duration is scaled to the distance left, so speed stays the same after a resume.
        // Example: rndDuration 10000, text 600 px, view 400 px. From the start, xPaused is -400,
        // the distance is 1000 and the duration is 10000. Resumed at 100, the distance is 500 and
        // the duration is 5000. The long cast prevents int overflow, and max(1, ...) prevents
        // division by zero.
        int duration = (int) ((long) rndDuration * distance / Math.max(1, textWidth + getWidth()));
        setVisibility(VISIBLE);
        scroller.startScroll(xPaused, 0, distance, 0, duration);
        invalidate();
        // Cleared only after starting, so a second resume without a pause returns early.
        paused = false;
    }

    public void pauseScroll() {
        if (scroller == null || paused) {
            return;
        }
        paused = true;
        xPaused = scroller.getCurrX();
        scroller.abortAnimation();
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // abortAnimation in pauseScroll also marks the scroller finished, but paused is true then,
        // so no restart happens.
        if (scroller != null && scroller.isFinished() && !paused) {
            startScroll();
        }
    }
}
