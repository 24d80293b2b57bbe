/*
 * Connects LogOffActivity's four view fields to views found by id and sends taps on both buttons
 * to its onViewClicked. The two button views are kept so that unbind can clear their click
 * listeners and null the fields. unbind may run only once per binding.
 */
package com.renvenix.golo3.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

@UiThread
public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  /**
   * Held so that unbind can clear this button's click listener.
   */
  private View view2131296371;

  private View view2131296374;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // The decor view is the lookup root, so any view in the activity window that has these ids can
    // be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: the description string names the field and the method in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.bn_commit, "field 'bnCommit' and method 'onViewClicked'");
    target.bnCommit = Utils.castView(view, R.id.bn_commit, "field 'bnCommit'", Button.class);
    view2131296371 = view;
    // Both buttons share onViewClicked, which tells them apart by view id. The debouncing listener
    // filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_exit, "field 'bnExit' and method 'onViewClicked'");
    target.bnExit = Utils.castView(view, R.id.bn_exit, "field 'bnExit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlApply = Utils.findRequiredViewAsType(source, R.id.rl_apply, "field 'rlApply'", RelativeLayout.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffActivity target = this.target;
    // The target is nulled first, so a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnCommit = null;
    target.bnExit = null;
    target.rlApply = null;
    target.rlResult = null;

    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
