/*
 * TextView that turns numeric text into a badge label: values up to 99 are shown as they are,
 * negatives as 0, and larger values as 99+ with the plus raised as superscript.
 */
package com.zenmeno.instago.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描述：自定义TextView  超过99的数字 超出的部分设置上标处理
 */
public class RedLabelTextView extends AppCompatTextView {

    public RedLabelTextView(Context context) {
        super(context);
    }

    public RedLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        int num;
        try {
            // Text that is not an integer, including null or empty text, leaves the text from the
            // first super call unchanged.
            num = Integer.parseInt(""+text);
        } catch (NumberFormatException e) {
            return;
        }
        if(num<=0){
            num = 0;
        }
        if(num>99){
            SpannableString sp = new SpannableString("99+");
            sp.setSpan(new SuperscriptSpan(), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Calling super rather than this avoids re-entering this override.
            super.setText(sp, type);
        }else{
            super.setText(""+num, type);
        }
    }
}
