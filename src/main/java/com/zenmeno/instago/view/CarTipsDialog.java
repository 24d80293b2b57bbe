/*
 * Untitled dialog built from dialog_car_tips. It shows a title, a main text and up to two extra
 * paragraphs, and hides the extra paragraphs when they are empty. The confirm button calls the
 * listener's doConfirm if one is set and otherwise dismisses the dialog. The window is sized to
 * 80% of the screen width and heightRatio of the screen height. It reuses
 * TipDialog.ClickListenerInterface, but only doConfirm is called.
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
 * 车辆说明对话框: 标题和一到三段说明, 一个"我知道了"按钮
 */
public class CarTipsDialog extends Dialog {
    /**
     * Once set, confirm no longer dismisses the dialog itself, so the listener has to close it.
     */
    private TipDialog.ClickListenerInterface clickListenerInterface;

    public CarTipsDialog(Context context, String title, String content, float heightRatio) {
        this(context, title, content, null, null, heightRatio);
    }

    public CarTipsDialog(Context context, String title, String content, String content2, String content3, float heightRatio) {
        super(context);
        // Has to come before setContentView; requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_car_tips);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        // Null or empty extra texts are set to GONE, so they take up no space.
        setOptional((TextView) findViewById(R.id.tv_dialog_content2), content2);
        setOptional((TextView) findViewById(R.id.tv_dialog_content3), content3);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setClicklistener may be called after
                // construction.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                } else {
                    dismiss();
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080 px wide screen gives an 864 px wide dialog.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            // heightRatio is applied as given, with no positive check as in TipDialog. Example:
            // 0.5 on a 1920 px tall screen gives 960 px.
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * heightRatio);
            window.setAttributes(lp);
        }
    }

    private static void setOptional(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setClicklistener(TipDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
