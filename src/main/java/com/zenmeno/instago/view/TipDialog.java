/*
 * Confirmation dialog built from dialog_tip. It has a title, content that is hidden when empty, a
 * confirm button and an optional cancel button. The public constructors all go through the private
 * one, which decides whether cancel shows, fills the views and sizes the window. Both buttons send
 * clicks to onClick. onClick forwards them to the ClickListenerInterface set through
 * setClicklistener, or dismisses the dialog when none is set.
 */
package com.zenmeno.instago.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvenix.golo3.R;

/**
 * 提示对话框: 标题、内容、确认和取消按钮; heightRatio 为对话框高度占屏幕高度的比例
 */
public class TipDialog extends Dialog implements View.OnClickListener {
    private final String title;
    private final String content;
    private final String confirmText;
    private final String cancelText;
    private final boolean showCancel;
    private final float heightRatio;
    private ClickListenerInterface clickListenerInterface;

    /**
     * CarTipsDialog uses this callback too, but only calls doConfirm. onClick does not dismiss
     * when a listener is set, so the implementation has to close the dialog.
     */
    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public TipDialog(Context context, String title, String content, String confirmText, String cancelText, float heightRatio) {
        // Cancel is shown only if cancelText is not empty.
        this(context, title, content, confirmText, cancelText, true, heightRatio);
    }

    public TipDialog(Context context, String title, String content, String confirmText, String cancelText, boolean showCancel) {
        // A heightRatio of 0 keeps the window's default height.
        this(context, title, content, confirmText, cancelText, showCancel, 0);
    }

    public TipDialog(Context context, String title, String content, String confirmText, boolean showCancel, float heightRatio) {
        // The cancel text is "", so the cancel button stays hidden whatever showCancel is.
        this(context, title, content, confirmText, "", showCancel, heightRatio);
    }

    private TipDialog(Context context, String title, String content, String confirmText, String cancelText,
                      boolean showCancel, float heightRatio) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        // Needs both the flag and some text. Example: showCancel true with "" gives false.
        this.showCancel = showCancel && !TextUtils.isEmpty(cancelText);
        this.heightRatio = heightRatio;
        // Must come before setContentView, or the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        TextView tvContent = (TextView) findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        TextView confirm = (TextView) findViewById(R.id.tv_dialog_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(this);
        TextView cancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        cancel.setText(cancelText);
        // Uses the combined field, not the raw parameter.
        cancel.setVisibility(this.showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            lp.width = (int) (screenWidth * 0.8f);
            // Only a positive ratio sets the height. Example: 0.4 on a 2000 px screen gives 800
            // px.
            if (heightRatio > 0) {
                lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightRatio);
            }
            window.setAttributes(lp);
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public void onClick(View v) {
        // With no listener, both buttons simply close the dialog.
        if (clickListenerInterface == null) {
            dismiss();
            return;
        }
        // Any other id is treated as cancel; the cancel button is the only other view given this
        // listener.
        if (v.getId() == R.id.tv_dialog_confirm) {
            clickListenerInterface.doConfirm();
        } else {
            clickListenerInterface.doCancel();
        }
    }
}
