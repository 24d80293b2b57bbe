/*
 * Wires the views of one recharge row into a RechargeListAdapter.ViewHolder and later releases
 * them. The constructor fills each view field from the row view by id. unbind nulls those fields
 * and its own target reference, so the pair runs in order: construct once, unbind once.
 */
package com.zenmeno.instago.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class RechargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeListAdapter.ViewHolder target;

  public RechargeListAdapter$ViewHolder_ViewBinding(RechargeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and that type. If either check fails, ButterKnife
    // throws with the quoted field description in the message, so a renamed layout id surfaces
    // here as soon as a holder is bound.
    target.tvRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
    target.tvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'tvRechargeTime'", TextView.class);
    target.tvRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_count, "field 'tvRechargeCount'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.forward8 = Utils.findRequiredViewAsType(source, R.id.forward8, "field 'forward8'", ImageView.class);
    target.typeInvoice = Utils.findRequiredViewAsType(source, R.id.type_invoice, "field 'typeInvoice'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeType = null;
    target.tvRechargeTime = null;
    target.tvRechargeCount = null;
    target.rlItem = null;
    target.forward8 = null;
    target.typeInvoice = null;
  }
}
