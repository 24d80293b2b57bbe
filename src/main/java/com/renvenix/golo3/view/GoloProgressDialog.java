/*
 * Keeps one progress dialog for the whole app. Showing a new one first dismisses the previous one,
 * and the dialog can be cancelled by the user only when a cancel task is given.
 */
package com.renvenix.golo3.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

/**
 * 全局唯一的进度对话框; 用户取消时执行 cancelTask
 */
public class GoloProgressDialog {
    /**
     * Static, so a second show replaces the first, and the dialog keeps its context until it is
     * dismissed.
     */
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context, String message, final Runnable cancelTask) {
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Without a cancelTask, Back does not close the dialog, and only dismissProgressDialog
        // removes it.
        dialog.setCancelable(cancelTask != null);
        // Touching outside never cancels, even when cancelTask is set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Runs on user cancel only; dismissProgressDialog does not trigger it.
                if (cancelTask != null) {
                    cancelTask.run();
                }
            }
        });
        dialog.show();
    }

    public static void showProgressDialog(Context context, int messageId, Runnable cancelTask) {
        showProgressDialog(context, context.getString(messageId), cancelTask);
    }

    public static void showProgressDialog(Fragment fragment, String message, Runnable cancelTask) {
        showProgressDialog(fragment.getActivity(), message, cancelTask);
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            // dismiss can throw when the owning activity's window is already gone.
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // the window was already gone with its activity
            }
            // Cleared in all cases, so a later dismiss does nothing and a later show starts clean.
            dialog = null;
        }
    }
}
