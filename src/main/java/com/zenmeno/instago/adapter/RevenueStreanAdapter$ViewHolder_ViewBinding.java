/*
 * Connects each view of a revenue row to its field in RevenueStreanAdapter.ViewHolder and releases
 * them afterwards. The constructor assigns seven fields from the row view by id. unbind sets them
 * and its own target back to null, and it can run only once.
 */
package com.zenmeno.instago.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class RevenueStreanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RevenueStreanAdapter.ViewHolder target;

  public RevenueStreanAdapter$ViewHolder_ViewBinding(RevenueStreanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // quoting the field description given here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_revenue_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_revenue_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_revenue_money, "field 'tv_money'", TextView.class);
    target.rll_item = Utils.findRequiredViewAsType(source, R.id.rll_item, "field 'rll_item'", RelativeLayout.class);
    target.tvVehNo = Utils.findRequiredViewAsType(source, R.id.tv_veh_no, "field 'tvVehNo'", TextView.class);
    target.imageCircle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'imageCircle'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RevenueStreanAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_money = null;
    target.rll_item = null;
    target.tvVehNo = null;
    target.imageCircle = null;
    target.tvDate = null;
  }
}
