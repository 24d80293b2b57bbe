/*
 * Screen size in pixels and dip-to-pixel conversion, both read from the current display metrics.
 */
package com.zenmeno.adlibrary.utils;

import android.content.Context;

/**
 * 屏幕尺寸(像素)和dip换算
 */
public class DisplayUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the cast rounds to nearest, e.g. 3 dip at density 1.5 gives 4.5 + 0.5
        // = 5 px.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
