/*
 * Builds a focusable popup from an inflated layout and can dim the host activity's window while it
 * is up. Builder collects layout, size, dim level, outside touch and a ViewInterface. create()
 * inflates the layout, hands it to the ViewInterface for wiring, then constructs the popup. The
 * constructor lowers the window alpha at once, and dismiss sets it back to 1.0.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout: the Builder sets the layout, size, outside touch and how far
 * the activity behind is dimmed while it shows (1.0 = not dimmed); ViewInterface gets the
 * inflated view to wire up its children.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Set only when the context is an Activity and a dim level below 1.0 was given; while null,
     * dimming and its restore do nothing.
     */
    private Window window;

    private CommonPopupWindow(Context context, View view, int width, int height, float level) {
        // The true argument makes the popup focusable.
        super(view, width, height, true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (context instanceof Activity && level < 1.0f) {
            window = ((Activity) context).getWindow();
            // Dimming starts when the popup is built, not when it is shown, so the activity stays
            // dimmed until dismiss runs.
            setBackGroundLevel(level);
        }
    }

    private void setBackGroundLevel(float level) {
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = level;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity after the popup closes; no effect when no window was captured.
        setBackGroundLevel(1.0f);
    }

    /**
     * Gets the inflated root and its layout id so callers can find children and attach listeners
     * before the popup is constructed.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private float level = 1.0f;
        private boolean outsideTouchable;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated without a parent, so the root's layout_ attributes are not applied; the
            // size comes from the builder, WRAP_CONTENT by default.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            if (listener != null) {
                // Runs before the popup exists, so this callback cannot reach the popup itself.
                listener.getChildView(view, layoutResId);
            }
            CommonPopupWindow popupWindow = new CommonPopupWindow(context, view, width, height, level);
            popupWindow.setOutsideTouchable(outsideTouchable);
            return popupWindow;
        }
    }
}
