/*
 * Dismiss hook for a popup in ChangeAliCountActivity: it cancels the activity's running countdown,
 * if there is one, then calls ScreenUtils.backgroundAlpha with 1f.
 */
package com.zenmeno.instago.alicount;

import android.widget.PopupWindow;

import com.zenmeno.instago.utils.ScreenUtils;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ChangeAliCountActivity activity;

    PopupDismissListener(ChangeAliCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.time != null) {
            activity.time.cancel();
        }
        ScreenUtils.backgroundAlpha(1f,activity);
    }
}
