/*
 * Butter Knife binding for RenewalResultActivity. It fills the icon, result text and button fields
 * from the view hierarchy and sends debounced button clicks to onViewClick. Unbind then nulls
 * those fields and removes the listener.
 */
package com.zenmeno.instago.renewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class RenewalResultActivity_ViewBinding implements Unbinder {
  private RenewalResultActivity target;

  private View viewBtnNext;

  @UiThread
  public RenewalResultActivity_ViewBinding(RenewalResultActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs, as initView
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalResultActivity_ViewBinding(final RenewalResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalResultActivity target = this.target;
    // Calling unbind twice throws, because the target reference is the only marker of a live
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvResult = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
