/*
 * Adds loading, failure, progress-dialog and toast helpers to activities. The loading and failure
 * views live in a LoadView created on first use inside bodyLayout, which a subclass such as
 * BaseActivity must set through its initView first. The loadFail overloads turn error codes or
 * string ids into text and all end in loadFail(View).
 */
package com.renvenix.golo3.six.control;

import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.GoloProgressDialog;
import com.renvenix.golo3.view.NodataView;

public class BaseWithLoadingActivity extends PermissionBaseActivity {
    private LoadView loadView;
    protected ViewGroup bodyLayout;

    public void showLoadView(int messageId) {
        showLoadView(getString(messageId));
    }

    public void showLoadView(String message) {
        checkLoadView();
        loadView.showLoadingView(message);
    }

    public void dismissLoadView() {
        checkLoadView();
        loadView.dismissLoadView();
    }

    public void loadFail4ErrorCode(int errorCode, View.OnClickListener listener) {
        // Without a button label, null is passed as the button text to the NodataView builder.
        loadFail(Utils.getMsg(errorCode), null, listener);
    }

    public void loadFail4ErrorCode(int errorCode, int btnMessageId, View.OnClickListener listener) {
        loadFail(Utils.getMsg(errorCode), getString(btnMessageId), listener);
    }

    public void loadFail4ErrorCode(int errorCode, String btnMessage, View.OnClickListener listener) {
        loadFail(Utils.getMsg(errorCode), btnMessage, listener);
    }

    public void loadFail(int messageId, int btnMessageId, View.OnClickListener listener) {
        loadFail(getString(messageId), getString(btnMessageId), listener);
    }

    public void loadFail(int messageId, String btnMessage, View.OnClickListener listener) {
        loadFail(getString(messageId), btnMessage, listener);
    }

    public void loadFail(String message, View.OnClickListener listener) {
        loadFail(message, null, listener);
    }

    public void loadFail(String message, String btnMessage, View.OnClickListener listener) {
        // Builds a NodataView from the message, optional button text and listener, then shows its
        // root view as the failure state.
        NodataView helpView = new NodataView.Builder(this).errorMsg(message).errorBtnMsg(btnMessage)
                .onCLick(listener).build();

        loadFail(helpView.getRootView());
    }

    public void loadFail(View view) {
        checkLoadView();
        loadView.loadFail(view);
    }


    /**
     * Creates the LoadView once, bound to whatever bodyLayout is at that moment; if bodyLayout
     * changes later, for example through BaseActivity.initView(View), the LoadView stays in the
     * old container.
     */
    void checkLoadView() {
        if (loadView == null) {
            if (bodyLayout == null)
                throw new NullPointerException("please init view");
            loadView = new LoadView(this, bodyLayout);
        }
    }

    public void showProgressDialog(int messageId, Runnable runnable) {
        showProgressDialog(getString(messageId), runnable);
    }

    public void showProgressDialog(String message, Runnable runnable) {
        // The dialog is shown and dismissed through GoloProgressDialog's static methods, with this
        // activity passed in when showing.
        GoloProgressDialog.showProgressDialog(this, message, runnable);
    }

    public final void dismissProgressDialog() {
        GoloProgressDialog.dismissProgressDialog();
    }


    public void showToast(int messageId) {
        showToast(getString(messageId));
    }

    public void showToast(final String message) {
        Utils.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog before the activity is torn down.
        dismissProgressDialog();
        super.onDestroy();
    }
}
