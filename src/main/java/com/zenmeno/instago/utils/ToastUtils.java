/*
 * Shows short or long toasts. Every method returns silently on a null context and builds the toast
 * from the application context, so the passed activity need not outlive the toast.
 */
package com.zenmeno.instago.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 类名：Toast工具
 */
public class ToastUtils {

    public static void showToast(Context cxt, String msg) {
        if (null == cxt)
            return;
        Toast.makeText(cxt.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }


    public static void showToastLong(Context cxt, String msg) {
        if (null == cxt)
            return;
        Toast.makeText(cxt.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }


    public static void showToast(Context cxt, int msg) {
        if (null == cxt)
            return;
        // The int is a string resource id, resolved to text here before display.
        String text = cxt.getString(msg);
        Toast.makeText(cxt.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }


}
