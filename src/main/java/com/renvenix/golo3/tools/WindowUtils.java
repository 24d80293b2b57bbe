/*
 * Converts dp to pixels and reports screen and window sizes, using the application context's
 * display metrics or an activity's display.
 */
package com.renvenix.golo3.tools;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.renvenix.golo3.six.config.ApplicationConfig;

/**
 * 屏幕尺寸和单位换算
 */
public class WindowUtils {

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. Example: 10.3 dp at density 2.0
        // is 20.6 plus 0.5, truncated to 21.
        return (int) (dp * ApplicationConfig.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽高 {宽, 高}
     */
    public static int[] getScreenWidthAndHeight() {
        DisplayMetrics dm = ApplicationConfig.context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 窗口显示区域宽高 {宽, 高}
     */
    public static int[] getDisplayWidthAndHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Unlike getScreenWidthAndHeight, this reads the activity's display at call time.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
