/*
 * Detects the soft keyboard by watching global layouts of the first child of the activity's
 * content view. addGlobalLayoutListener must run before removeGlobalLayoutListener, because it
 * sets mChildOfContent. On each layout where the visible height changed, the gap between root
 * height and visible height is compared with a quarter of the root height, and the result goes to
 * the listener.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener{
    private final Activity mAct;// 上下文

    private View mChildOfContent;// 视图View
    /**
     * Starts at 0, so the first layout after registering always reports a state.
     */
    private int usableHeightPrevious;// 布局变化之前的可见区域的高度
    private SoftKeyBoardListener mListener;

    public KeyboardUtils(Activity act) {
        super();
        this.mAct = act;
    }

    public void setListener(SoftKeyBoardListener listener) {
        this.mListener = listener;
    }

    /**
     * 添加OnGlobalLayoutListener
     */
    public void addGlobalLayoutListener() {
        ViewGroup content = (ViewGroup) mAct.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 移除OnGlobalLayoutListener
     */
    public void removeGlobalLayoutListener() {
        mChildOfContent.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int usableHeightNow = computeUsableHeight();
        // Layouts that leave the visible height unchanged are ignored, so the listener hears only
        // changes.
        if (usableHeightNow != usableHeightPrevious) {
            usableHeightPrevious = usableHeightNow;
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = rootViewHeight - usableHeightNow;
            boolean isShow = false;
            // Example: a root of 2000 and a visible height of 1200 give a gap of 800, above 500,
            // so it counts as shown. A visible height of 1900 gives a gap of 100, so it counts as
            // hidden, yet 100 is still passed as the height.
            if (heightDifference > (rootViewHeight / 4)) {
                isShow = true;
            }
            if (mListener != null) {
                mListener.OnSoftKeyboardStateChangedListener(isShow, heightDifference);
            }
        }
    }

    private int computeUsableHeight() {
        Rect frame = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(frame);
        // The visible display frame excludes areas covered by the keyboard and system bars.
        return (frame.bottom - frame.top);
    }

    public static interface SoftKeyBoardListener {
        public void OnSoftKeyboardStateChangedListener(boolean isShow,
                                                       int keyboardHeight);
    }
}
