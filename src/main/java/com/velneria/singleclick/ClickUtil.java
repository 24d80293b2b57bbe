/*
 * Flags a fast double click when the same view id comes again within intervalMillis. All views
 * share one static record, so a click on another id in between resets the check.
 */
package com.velneria.singleclick;

/**
 * 防止重复点击: 同一控件在间隔内的第二次点击视为重复
 */
public class ClickUtil {
    private static int lastViewId;
    private static long lastClickTime;

    public static boolean isFastDoubleClick(int viewId, long intervalMillis) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < intervalMillis;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
