/*
 * Connects a SelectAddressAdapter.AViewHolder to its address row. The constructor finds the name
 * text, the address text and the root layout by id and stores them in the holder, and unbind sets
 * them back to null.
 */
package com.velneria.activity.main.home.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SelectAddressAdapter$AViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.AViewHolder target;

  @UiThread
  public SelectAddressAdapter$AViewHolder_ViewBinding(SelectAddressAdapter.AViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.AViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.itemRoot = null;
    target.tvAddress = null;
  }
}
