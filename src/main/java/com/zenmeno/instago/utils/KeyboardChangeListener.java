/*
 * Detects the soft keyboard from global layout changes of the activity's content view and reports
 * each show or hide once to the listener. It registers itself in the constructor, so the
 * activity's content view must already exist.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的显示和隐藏
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View contentView;
    private KeyBoardListener keyBoardListener;
    private boolean showing;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.keyBoardListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getRootView().getHeight();
        // Keyboard height is the screen space below the visible frame.
        int keyboardHeight = screenHeight - r.bottom;
        // A gap over a quarter of the root height counts as a keyboard; e.g. root 2000 and frame
        // bottom 1300 give 700, above 500, so shown; smaller gaps are ignored.
        boolean show = keyboardHeight > screenHeight / 4;
        // Only transitions are reported; further layouts in the same state stay silent.
        if (show != showing) {
            showing = show;
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }
}
