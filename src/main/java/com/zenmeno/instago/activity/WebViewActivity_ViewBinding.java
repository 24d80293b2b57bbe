/*
 * Binds the activity's ProgressWebView and its next button from a root view and releases both on
 * unbind. No click handlers are attached here, so the activity must wire the button itself.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.zenmeno.instago.view.ProgressWebView;

/**
 * Binds WebViewActivity's view fields by id.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // Throws if R.id.webview is absent or is not a ProgressWebView, naming the field in the
        // message.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields means a second unbind throws rather than repeating
        // the work.
        this.target = null;

        target.webview = null;
        target.btnNext = null;
    }
}
