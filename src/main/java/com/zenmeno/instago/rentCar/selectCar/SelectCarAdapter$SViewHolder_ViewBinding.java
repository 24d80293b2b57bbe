/*
 * Binds a car row holder's image, brand text, gearbox text and nested steward list by id in its
 * row view, failing at once if any view is missing or of another type. unbind clears all four
 * references and refuses to run twice.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SelectCarAdapter$SViewHolder_ViewBinding implements Unbinder {
  private SelectCarAdapter.SViewHolder target;

  public SelectCarAdapter$SViewHolder_ViewBinding(SelectCarAdapter.SViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    // rvStewards must be a RecyclerView, since SelectCarAdapter later gives it a layout manager
    // and an adapter.
    target.rvStewards = Utils.findRequiredViewAsType(source, R.id.rv_stewards, "field 'rvStewards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCarAdapter.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvBrand = null;
    target.tvGear = null;
    target.rvStewards = null;
  }
}
