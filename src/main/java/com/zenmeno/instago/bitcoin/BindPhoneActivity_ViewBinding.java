/*
 * Binds the phone-binding screen: resend and delete controls, the phone and code inputs, a message
 * text, the check-code button and the shared toolbar, all looked up under one root view. Four of
 * them, resend, delete, check code and the back row, route clicks through debounced listeners to
 * the activity's one onViewClicked, which has to dispatch on view id. The class and both
 * constructors are marked for the UI thread. unbind() clears every field, then detaches the four
 * listeners, and throws if called a second time.
 */
package com.zenmeno.instago.bitcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds BindPhoneActivity's views and click handlers. Must run on the UI thread.
 */
@UiThread
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These four view fields exist only so unbind() can detach the listeners after the activity's
   * own fields are nulled.
   */
  private View view_btnReSend;

  private View view_delete;

  private View view_btnCheckCode;

  private View view_ll_image_back;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; castView then checks the class, so btnReSend
    // must be a TextView or a subclass in the layout.
    view = Utils.findRequiredView(source, R.id.btnReSend, "field 'btnReSend' and method 'onViewClicked'");
    target.btnReSend = Utils.castView(view, R.id.btnReSend, "field 'btnReSend'", TextView.class);
    view_btnReSend = view;
    // Each anonymous listener captures target, which is why the constructor parameter is final and
    // why unbind() removes these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.changePhoneNumTips = Utils.findRequiredViewAsType(source, R.id.changePhoneNumTips, "field 'changePhoneNumTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", EditText.class);
    target.etxtCheckCode = Utils.findRequiredViewAsType(source, R.id.etxt_check_code, "field 'etxtCheckCode'", EditText.class);
    target.txtPasswordMsg = Utils.findRequiredViewAsType(source, R.id.txt_password_msg, "field 'txtPasswordMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCheckCode, "field 'btnCheckCode' and method 'onViewClicked'");
    target.btnCheckCode = Utils.castView(view, R.id.btnCheckCode, "field 'btnCheckCode'", Button.class);
    view_btnCheckCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    view_ll_image_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field clears makes a second unbind() fail at the check above
    // instead of repeating the work.
    this.target = null;

    target.btnReSend = null;
    target.changePhoneNumTips = null;
    target.delete = null;
    target.etxtPhone = null;
    target.etxtCheckCode = null;
    target.txtPasswordMsg = null;
    target.btnCheckCode = null;
    target.rlToolbar = null;
    target.llImageBack = null;
    target.tvRight = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.ivRight = null;

    // Removing the listeners breaks the views' references to the activity held by the anonymous
    // classes.
    view_btnReSend.setOnClickListener(null);
    view_btnReSend = null;
    view_delete.setOnClickListener(null);
    view_delete = null;
    view_btnCheckCode.setOnClickListener(null);
    view_btnCheckCode = null;
    view_ll_image_back.setOnClickListener(null);
    view_ll_image_back = null;
  }
}
