/*
 * Binds WebWiewActivity's views by id with Butter Knife and clears them again. The constructor
 * looks up each required view in the source view, which is the window's decor view by default,
 * casts it, stores it in the target's field, and routes back-button clicks to target.onViewClicked
 * through a debouncing listener. unbind nulls those fields and removes the click listener. It
 * works once only, because a second call finds target cleared and throws IllegalStateException.
 */
package com.velneria.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.zenmeno.instago.view.ProgressWebView;

public class WebWiewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private WebWiewActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View llImageBackView;

  @UiThread
  public WebWiewActivity_ViewBinding(WebWiewActivity target) {
    // Searches the whole window, so the activity's layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebWiewActivity_ViewBinding(final WebWiewActivity target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source; the quoted text names the
    // field in that error message.
    target.rlRenantDate = Utils.findRequiredViewAsType(source, R.id.rl_renant_date, "field 'rlRenantDate'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.pweb_view, "field 'webView'", ProgressWebView.class);
    View view;
    // The back button is looked up once as a plain View, then cast for the field and kept for its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    // Butter Knife's debouncing listener ignores quick repeat taps, so a burst of clicks calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rv_menus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rv_menus'", RecyclerView.class);
    // vLine is stored as a plain View, so no cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_new_msg_count, "field 'tvMsgCount'", TextView.class);
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'flMsg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebWiewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRenantDate = null;
    target.webView = null;
    target.llImageBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.ll_back = null;
    target.rv_menus = null;
    target.vLine = null;
    target.tvMsgCount = null;
    target.flMsg = null;

    // Removing the listener drops the anonymous class and, with it, its captured reference to the
    // activity.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
  }
}
