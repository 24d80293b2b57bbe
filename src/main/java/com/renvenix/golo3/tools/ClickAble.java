/*
 * Turns a span of text into a click target that forwards taps to a View.OnClickListener and draws
 * an underline only when asked.
 */
package com.renvenix.golo3.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字中可点击的一段; underline 决定是否显示下划线
 */
public class ClickAble extends ClickableSpan {
    private final View.OnClickListener listener;
    private final boolean underline;

    public ClickAble(View.OnClickListener listener, boolean underline) {
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        // The listener is called without a null check, so a null listener throws on tap.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the underline flag is set on the paint; link colour and other paint settings are
        // left as they are.
        ds.setUnderlineText(underline);
    }
}
