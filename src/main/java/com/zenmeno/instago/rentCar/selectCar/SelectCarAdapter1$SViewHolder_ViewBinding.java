/*
 * Looks up the six views of a vehicle row holder by id when constructed and stores each one in the
 * matching holder field; unbind sets all six back to null.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SelectCarAdapter1$SViewHolder_ViewBinding implements Unbinder {
  private SelectCarAdapter1.SViewHolder target;

  public SelectCarAdapter1$SViewHolder_ViewBinding(SelectCarAdapter1.SViewHolder target,
      View view) {
    this.target = target;

    // findRequiredViewAsType fails when a view with the id is missing or has another type, so the
    // layout ids and the field types must stay in step.
    target.rlName = Utils.findRequiredViewAsType(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvGear = Utils.findRequiredViewAsType(view, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.rvStewards = Utils.findRequiredViewAsType(view, R.id.rv_stewards, "field 'rvStewards'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCarAdapter1.SViewHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind call throw rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's view references once the binding is released.
    target.rlName = null;
    target.img = null;
    target.tvBrand = null;
    target.tvGear = null;
    target.tvYear = null;
    target.rvStewards = null;
  }
}
