/*
 * Wraps a string in a SpannableStringBuilder and lets callers chain span calls before taking the
 * result from builder(). Each call finds a part with indexOf, so only its first occurrence is
 * marked, and a part that is not found is skipped.
 */
package com.renvenix.golo3.six.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给文字中的指定片段设置颜色或点击事件
 */
public class SpannableText {
    private final String text;
    private final SpannableStringBuilder builder;

    public SpannableText(String text) {
        this.text = text;
        this.builder = new SpannableStringBuilder(text);
    }

    public SpannableText getColorSpannable(int color, String... parts) {
        for (String part : parts) {
            // For text abcab and part ab, start is 0 and only characters 0 to 2 are colored; the
            // second ab is not.
            int start = text.indexOf(part);
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public SpannableText getClickSpannable(Object span, String part) {
        int start = text.indexOf(part);
        if (start >= 0) {
            builder.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder builder() {
        return builder;
    }
}
