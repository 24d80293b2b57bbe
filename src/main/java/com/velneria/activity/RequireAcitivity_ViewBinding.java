/*
 * Binds views from a RequireAcitivity layout into its fields and sends clicks on its two buttons
 * to its onViewClicked method. The constructor looks up each required view under the source view
 * and attaches debouncing click listeners. unbind later nulls those fields and detaches the
 * listeners, and it works only once.
 */
package com.velneria.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhihu.matisse.R;

public class RequireAcitivity_ViewBinding implements Unbinder {
  private RequireAcitivity target;

  private View bnNOView;
  private View bnYESView;

  public RequireAcitivity_ViewBinding(RequireAcitivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RequireAcitivity_ViewBinding(final RequireAcitivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.rvPers = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.rl_pers, "field 'rvPers'", RecyclerView.class);
    target.tv_aggree_pri = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.tv_aggree_pri, "field 'tv_aggree_pri'", TextView.class);
    view = Utils.findRequiredView(source, com.renvenix.golo3.R.id.bn_NO, "field 'bnNO' and method 'onViewClicked'");
    target.bnNO = Utils.castView(view, com.renvenix.golo3.R.id.bn_NO, "field 'bnNO'", Button.class);
    // Keeps the view so unbind can remove its listener after the target field is cleared.
    bnNOView = view;
    // Both buttons call the same handler, so onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvenix.golo3.R.id.bn_YES, "field 'bnYES' and method 'onViewClicked'");
    target.bnYES = Utils.castView(view, com.renvenix.golo3.R.id.bn_YES, "field 'bnYES'", Button.class);
    bnYESView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RequireAcitivity target = this.target;
    // A null target marks a finished unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.rvPers = null;
    target.tv_aggree_pri = null;
    target.bnNO = null;
    target.bnYES = null;

    bnNOView.setOnClickListener(null);
    bnNOView = null;
    bnYESView.setOnClickListener(null);
    bnYESView = null;
  }
}
