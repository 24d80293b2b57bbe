/*
 * Sets an activity window's alpha, converts dp to pixels and reads the screen size from display
 * metrics.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * 屏幕尺寸和单位换算
 */
public class ScreenUtils {

    /**
     * 设置窗口背景透明度(弹出框时变暗)
     */
    public static void backgroundAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha below 1 makes the whole window translucent; callers restore it by passing 1.0.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp 转像素
     */
    public static int trans(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
