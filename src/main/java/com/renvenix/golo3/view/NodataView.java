/*
 * Builds a centered vertical layout with a message and an optional button for an empty or failed
 * screen. Builder collects the context, texts and click listener, and build creates a new view
 * tree from them.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载失败或无数据时显示的提示和按钮
 */
public class NodataView {
    private final LinearLayout rootView;

    /**
     * Views are created in code from the builder's context, so the context must be set before
     * build.
     */
    private NodataView(Builder builder) {
        Context context = builder.context;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(builder.errorMsg);
        message.setGravity(Gravity.CENTER);
        rootView.addView(message);
        // The button appears when either a label or a listener is set.
        if (!TextUtils.isEmpty(builder.errorBtnMsg) || builder.listener != null) {
            Button button = new Button(context);
            // "重新加载" is the default label when only a listener was given.
            button.setText(TextUtils.isEmpty(builder.errorBtnMsg) ? "重新加载" : builder.errorBtnMsg);
            // With only a label set, the listener is null and the button does nothing on click.
            button.setOnClickListener(builder.listener);
            rootView.addView(button);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public static class Builder {
        private final Context context;
        private String errorMsg;
        private String errorBtnMsg;
        private View.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Fragment fragment) {
            // getContext is null while the fragment is not attached, so this builder must be used
            // after attach.
            this.context = fragment.getContext();
        }

        public Builder errorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder errorBtnMsg(String errorBtnMsg) {
            this.errorBtnMsg = errorBtnMsg;
            return this;
        }

        public Builder onCLick(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a new NodataView with its own views.
         */
        public NodataView build() {
            return new NodataView(this);
        }
    }
}
