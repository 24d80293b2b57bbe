/*
 * Fills the five view fields of an OwnerCostDetailListAdapter row holder by looking each id up in
 * the row view. unbind later clears the same fields so the holder stops referencing the views.
 */
package com.zenmeno.instago.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class OwnerCostDetailListAdapter$Holder_ViewBinding implements Unbinder {
  private OwnerCostDetailListAdapter.Holder target;

  public OwnerCostDetailListAdapter$Holder_ViewBinding(OwnerCostDetailListAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view has another type. The message names the
    // field, so a layout change that drops or retypes one of these ids fails at bind time.
    target.tvCostName = Utils.findRequiredViewAsType(source, R.id.tv_cost_name, "field 'tvCostName'", TextView.class);
    target.tvCostPercent = Utils.findRequiredViewAsType(source, R.id.tv_cost_percent, "field 'tvCostPercent'", TextView.class);
    target.tvCostPrifit = Utils.findRequiredViewAsType(source, R.id.tv_cost_prifit, "field 'tvCostPrifit'", TextView.class);
    target.tvProfitTime = Utils.findRequiredViewAsType(source, R.id.tv_profit_time, "field 'tvProfitTime'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OwnerCostDetailListAdapter.Holder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second unbind call fails fast.
    this.target = null;

    target.tvCostName = null;
    target.tvCostPercent = null;
    target.tvCostPrifit = null;
    target.tvProfitTime = null;
    target.rlContent = null;
  }
}
