/*
 * Fills a traffic list row's holder with the eight text views of its item layout and clears them
 * again on unbind. No click listeners are set here, so unbind only has to null the fields after
 * checking it has not already run.
 */
package com.zenmeno.instago.traffic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class TrafficAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrafficAdapter.ViewHolder target;

  /**
   * The source is the row's root view, and each lookup throws IllegalStateException naming the
   * field if the id is missing or is not a TextView. A bad item layout therefore fails as soon as
   * the holder is created.
   */
  public TrafficAdapter$ViewHolder_ViewBinding(TrafficAdapter.ViewHolder target, View source) {
    this.target = target;

    target.trafficLocationStr = Utils.findRequiredViewAsType(source, R.id.traffic_location_str, "field 'trafficLocationStr'", TextView.class);
    target.trafficLocation = Utils.findRequiredViewAsType(source, R.id.traffic_location, "field 'trafficLocation'", TextView.class);
    target.strTrafficMoney = Utils.findRequiredViewAsType(source, R.id.str_traffic_money, "field 'strTrafficMoney'", TextView.class);
    target.trafficMoney = Utils.findRequiredViewAsType(source, R.id.traffic_money, "field 'trafficMoney'", TextView.class);
    target.trafficDateStr = Utils.findRequiredViewAsType(source, R.id.traffic_date_str, "field 'trafficDateStr'", TextView.class);
    target.trafficDate = Utils.findRequiredViewAsType(source, R.id.traffic_date, "field 'trafficDate'", TextView.class);
    target.trafficReasonStr = Utils.findRequiredViewAsType(source, R.id.traffic_reason_str, "field 'trafficReasonStr'", TextView.class);
    target.trafficReason = Utils.findRequiredViewAsType(source, R.id.traffic_reason, "field 'trafficReason'", TextView.class);
  }

  @Override
  public void unbind() {
    TrafficAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trafficLocationStr = null;
    target.trafficLocation = null;
    target.strTrafficMoney = null;
    target.trafficMoney = null;
    target.trafficDateStr = null;
    target.trafficDate = null;
    target.trafficReasonStr = null;
    target.trafficReason = null;
  }
}
