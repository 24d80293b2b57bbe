/*
 * Wires the row views of an address-list holder to their layout views and clears them again. The
 * constructor looks up each required view in the source layout by id and stores it on the holder.
 * unbind later nulls those same fields and may be called only once per binding.
 */
package com.zenmeno.instago.baiduMap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class AddressResultAdapter$AViewHolder_ViewBinding implements Unbinder {
  private AddressResultAdapter.AViewHolder target;

  @UiThread
  public AddressResultAdapter$AViewHolder_ViewBinding(AddressResultAdapter.AViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // another type.
    target.ivIconLoc = Utils.findRequiredViewAsType(source, R.id.iv_icon_loc, "field 'ivIconLoc'", ImageView.class);
    target.tvTipStr = Utils.findRequiredViewAsType(source, R.id.tv_tip_str, "field 'tvTipStr'", TextView.class);
    target.tvLocTitle = Utils.findRequiredViewAsType(source, R.id.tv_locTitle, "field 'tvLocTitle'", TextView.class);
    target.tvLocDetail = Utils.findRequiredViewAsType(source, R.id.tv_locDetail, "field 'tvLocDetail'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressResultAdapter.AViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconLoc = null;
    target.tvTipStr = null;
    target.tvLocTitle = null;
    target.tvLocDetail = null;
    target.itemRoot = null;
  }
}
