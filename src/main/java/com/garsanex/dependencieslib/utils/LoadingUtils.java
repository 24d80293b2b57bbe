/*
 * Manages one shared loading dialog through an eagerly created singleton. showLoading checks that
 * the context can host a window and dismisses any current dialog. It then builds a new dialog from
 * the loading layout and shows it with a transparent window background, optionally with text that
 * updateLoading can change later. stopLoading dismisses and drops the dialog only while its decor
 * view is visible. distroyDialog drops the reference when the owning activity is going away. The
 * static isShow flag tracks whether the dialog is up and is read through isShowingLoading.
 */
package com.garsanex.dependencieslib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garsanex.dependencieslib.R;

public class LoadingUtils {
    private boolean isStopLoadingAnim;
    /**
     * The flag is static and public, so all callers share it; it is set by show and cleared by the
     * stop, cancel and destroy paths.
     */
    public static boolean isShow;
    private Dialog loading;
    private TextView tv_loading;
    /**
     * The instance is created at class load, so getInstance needs no locking and returns the same
     * object on each call.
     */
    private static LoadingUtils loadingUtil = new LoadingUtils();

    private LoadingUtils() {
    }


    public static LoadingUtils getInstance() {
        return loadingUtil;
    }

    public void showLoading(Context context) {
        if (context == null) {
            return;
        }
        // A destroyed or finishing activity cannot host a new dialog window, so the method returns
        // without showing anything.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Both branches build a fresh dialog bound to the context passed now, and the old one is
        // dismissed first so it does not stay on screen.
        if (loading == null) {
            newLoading(context);
        } else {
            loading.dismiss();
            newLoading(context);
        }
        isStopLoadingAnim = false;
         loading.show();
        // Clears the window's default background so that only the inflated layout is visible.
        if (loading.getWindow() != null) {
            loading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        isShow = true;
    }

    public void showLoading(Context context, String text) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        if (loading == null) {
            newLoading(context);
        } else {
            loading.dismiss();
            newLoading(context);
        }
        isStopLoadingAnim = false;
        // newLoading has just reassigned tv_loading, so the text goes to the dialog about to be
        // shown.
        tv_loading.setText(text);
        loading.show();

        loading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        isShow = true;
    }

    public void updateLoading(String text) {
        if (loading != null) {
            // Changes the current dialog's text in place and does nothing when no dialog exists.
            tv_loading.setText(text);
        }
    }

    private void newLoading(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        tv_loading =(TextView)view.findViewById(R.id.tv_loading);

        // Cancelable: pressing back dismisses the dialog without going through stopLoading. The
        // cancel listener clears isShow, while loading keeps its reference.
        loading = new AlertDialog.Builder(context, R.style.LoadingStyle).setView(view).setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Comparing with the current field keeps a cancel from an already-replaced
                        // dialog from clearing isShow for the newer one.
                        if (dialog == loading) {
                            isShow = false;
                        }
                    }
                }).create();
    }

    /**
     * A null context is not an Activity, so it passes the check. A dying activity releases the
     * dialog, clears isShow and returns early.
     */
    public void stopLoading(Context context) {

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                distroyDialog();
                isShow = false;
                return;
            }
        }
        // The dialog is dismissed only when its decor view is visible; otherwise loading and
        // isShow are left as they are.
        if (loading != null) {
            if (loading.getWindow().getDecorView() != null) {
                if (loading.getWindow().getDecorView().getVisibility() == View.VISIBLE) {
                    // 加载动画
                    isStopLoadingAnim = true;
                    isShow = false;
                    loading.dismiss();
                    loading = null;

                }
            }
        }
    }

    public boolean isShowingLoading() {
        return isShow;
    }

    /**
     * Same steps as stopLoading(Context), without the activity check.
     */
    public void stopLoading() {
        if (loading != null) {
            if (loading.getWindow().getDecorView() != null) {
                if (loading.getWindow().getDecorView().getVisibility() == View.VISIBLE) {
                    // 加载动画
                    isStopLoadingAnim = true;
                    isShow = false;
                    loading.dismiss();
                    loading = null;

                }
            }
        }

    }

    public boolean distroyDialog() {
        // The reference is cleared whether or not dismiss ran, so the next showLoading builds a
        // new dialog.
        if (loading != null && isShow) {
            try {
                loading.dismiss();
                loading = null;
                return true;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        loading = null;
        return false;
    }

}
