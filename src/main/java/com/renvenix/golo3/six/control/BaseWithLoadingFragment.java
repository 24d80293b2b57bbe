/*
 * Gives fragments an in-place loading, failure and progress layer over their own root view, plus
 * toast helpers. A subclass hands its root to getView, which keeps it as bodyLayout. The first
 * show, dismiss or fail call then builds one LoadView over that layout, and later calls reuse it.
 * The load-fail overloads resolve the message and button text, and each ends in a NodataView
 * passed to LoadView.loadFail. Progress dialogs go through the static GoloProgressDialog, and
 * onDestroyView closes the dialog and drops the LoadView.
 */
package com.renvenix.golo3.six.control;

import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.GoloProgressDialog;
import com.renvenix.golo3.view.NodataView;

/**
 * 加载布局、进度条显示
 */
public class BaseWithLoadingFragment extends BaseFragment {
    protected ViewGroup bodyLayout;
    private LoadView loadView;

    /**
     * Call this with the fragment's root before any load-view method. The root must be a ViewGroup
     * or the cast throws ClassCastException, and a null argument clears bodyLayout and returns
     * null.
     */
    public View getView(View view) {
        bodyLayout = null;
        if (null == view) {
            return null;
        }
        bodyLayout = (ViewGroup) view;
        return view;
    }

    /**
     * 显示加载
     *
     * @param resId
     */
    public void showLoadView(int resId) {
        showLoadView(getString(resId));
    }

    /**
     * 显示加载
     *
     * @param msg
     */
    public void showLoadView(String msg) {
        checkLoadView();
        loadView.showLoadingView(msg);
    }

    /**
     * 关闭加载
     */
    public void dismissLoadView() {
        checkLoadView();
        loadView.dismissLoadView();
    }

    /**
     * 加载失败
     */
    public void loadFail4ErrorCode(int errorCode, View.OnClickListener listener) {
        // Utils.getMsg turns the error code into message text; the null button text is passed on
        // to NodataView as is.
        loadFail(Utils.getMsg(errorCode), null, listener);
    }

    public void loadFail4ErrorCode(int errorCode, int resId, View.OnClickListener listener) {
        loadFail(Utils.getMsg(errorCode), getString(resId), listener);
    }

    public void loadFail4ErrorCode(int errorCode, String btnText, View.OnClickListener listener) {
        loadFail(Utils.getMsg(errorCode), btnText, listener);
    }

    public void loadFail(int msgResId, int btnResId, View.OnClickListener listener) {
        loadFail(getString(msgResId), getString(btnResId), listener);
    }

    public void loadFail(int msgResId, String btnText, View.OnClickListener listener) {
        loadFail(getString(msgResId), btnText, listener);
    }

    public void loadFail(String msg, View.OnClickListener listener) {
        loadFail(msg, null, listener);
    }

    public void loadFail(String msg, String btnText, View.OnClickListener listener) {
        // Builds the failure view with NodataView for this fragment, then shows its root view in
        // place of the content.
        loadFail(new NodataView.Builder(this).errorMsg(msg).errorBtnMsg(btnText).onCLick(listener).build().getRootView());
    }

    public void loadFail(View view) {
        checkLoadView();
        loadView.loadFail(view);
    }

    /**
     * Creates the LoadView once, on first use, and throws NullPointerException when getView has
     * not yet supplied a root.
     */
    void checkLoadView() {
        if (loadView == null) {
            if (bodyLayout == null) {
                throw new NullPointerException("please init view");
            }
            loadView = new LoadView(this, bodyLayout);
        }
    }


    /**
     * 显示进度条
     *
     * @param msgId
     * @param cancelTask
     */
    public void showProgressDialog(int msgId, Runnable cancelTask) {
        showProgressDialog(getString(msgId), cancelTask);
    }

    /**
     * 显示进度条
     *
     * @param msg
     * @param cancelTask
     */
    public void showProgressDialog(String msg, Runnable cancelTask) {
        GoloProgressDialog.showProgressDialog(this, msg, cancelTask);
    }

    /**
     * 关闭进度条
     */
    public final void dismissProgressDialog() {
        GoloProgressDialog.dismissProgressDialog();
    }


    /**
     * 吐司提示
     *
     * @param resId
     */
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * 吐司提示
     *
     * @param message
     */
    public void showToast(String message) {
        Utils.showToast(this, message);
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        // Clearing loadView makes the next load call build a fresh LoadView instead of reusing the
        // one made for the destroyed view.
        loadView = null;
        super.onDestroyView();
    }
}
