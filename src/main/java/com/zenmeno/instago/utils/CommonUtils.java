/*
 * Hides the soft keyboard for the activity's focused view; with no focused view nothing happens.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 隐藏软键盘
     */
    public static void hintKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
