package com.zenmeno.instago.popupControl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class PopupDialog extends AlertDialog {

    private final String TAG = "PopupDialog";
    public PopupDialog(Context context) {
        super(context);
    }

    public PopupDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Hands the screen to the next queued popup once this dialog is really gone.
     */
    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        // The queue advances only if the dialog was up and is no longer up. showNext drops the popup
        // PopupManager is showing, so this dialog must be that one.
        if (wasShowing && !isShowing()) {
            Log.i(TAG, "dismiss: 显示下一个弹框");
            PopupManager.showNext();
        }
    }

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int theme) {
            super(context, theme);
        }
    }
}
