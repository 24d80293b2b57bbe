/*
 * Binds ChargeActivity's views. The constructor looks up tv_title and webView into the activity's
 * fields and sends clicks on ll_image_back to onViewClicked through a debouncing listener. unbind
 * nulls those fields, detaches the listener and throws if bindings were already cleared.
 */
package com.velneria.activity.main.home.chargeandrefuel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.zenmeno.instago.view.ProgressWebView;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View llImageBackView;

  public ChargeActivity_ViewBinding(ChargeActivity activity) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.ll_image_back, "method 'onViewClicked'");
    llImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;

    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
  }
}
