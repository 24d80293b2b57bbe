/*
 * Shows a PopupWindow below an anchor view. On API 24 and later it first sets the popup's height
 * to the space from the anchor's visible bottom to the bottom of the screen.
 */
package com.zenmeno.instago.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 在控件下方弹出, 高度为控件下方到屏幕底部 (Android 7.0 以上 showAsDropDown 会铺满全屏)
 */
public class PopWindow {

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: a 1920 px screen with the anchor's bottom at 300 gives a 1620 px popup.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }
}
