/*
 * Binds and unbinds the history row holder's two views for the ButterKnife bind call in
 * CViewHolder. The constructor looks up the name text and the remove icon by id and fails if
 * either is missing or has another type; unbind clears both once.
 */
package com.velneria.activity.main.home.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class AddrHistoryAdapter$CViewHolder_ViewBinding implements Unbinder {
  private AddrHistoryAdapter.CViewHolder target;

  @UiThread
  public AddrHistoryAdapter$CViewHolder_ViewBinding(AddrHistoryAdapter.CViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrHistoryAdapter.CViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ivRemove = null;
  }
}
