package com.garsanex.dependencieslib.lookpicture;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The full-screen picture pager. A tap on a page (not a swipe) is handed to the pager's own
 * click listener, so that the viewer can close on a tap.
 */
public class ImageViewPager extends ViewPager {
    private OnClickListener clickListener;

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
        super.setOnClickListener(l);
    }

    void pageTapped(View page) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }
}
