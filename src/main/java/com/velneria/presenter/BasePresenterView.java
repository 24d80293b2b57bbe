/*
 * Declares the feedback a presenter can ask its view for: progress dialogs with a cancel callback,
 * toasts, and load-failure states with a click listener. It also covers loading views, most taking
 * text or a resource id.
 */
package com.velneria.presenter;

import android.view.View;

public interface BasePresenterView<T> {
    void showProgressDialog(int id, Runnable cancelListener);

    void showProgressDialog(String msg, Runnable cancelListener);

    void dismissProgressDialog();

    void showToast(String msg);

    void showToast(int id);

    void loadFail(String mag, View.OnClickListener listener);

    void loadFail4ErrorCode(int id, View.OnClickListener listener);

    void loadFail(View view);

    void showLoadView(String msg);

    void showLoadView(int id);

    void dismissLoadView();
}
