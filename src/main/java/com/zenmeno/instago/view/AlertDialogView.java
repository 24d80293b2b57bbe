/*
 * Shows a system AlertDialog with a title, a message and a single positive button. The shorter
 * overloads fill in "确定" as the button text and then a null listener, and all of them end in the
 * five-argument version, which builds and shows the dialog at once.
 */
package com.zenmeno.instago.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 系统样式的提示框
 */
public class AlertDialogView {

    public static void showAlertDialog(Context context, String title, String message) {
        showAlertDialog(context, title, message, "确定");
    }

    public static void showAlertDialog(Context context, String title, String message, String button) {
        // With a null listener, pressing the button only closes the dialog, as AlertDialog buttons
        // dismiss by default.
        showAlertDialog(context, title, message, button, null);
    }

    public static void showAlertDialog(Context context, String title, String message, String button,
                                       DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .show();
    }
}
