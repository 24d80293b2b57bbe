/*
 * Fills one traffic row holder's nine view fields from its item view and empties them again on
 * unbind(). Each lookup throws if the row layout lacks that id or the view has a different type,
 * so a row layout change must keep all nine ids and their widget types. No listeners are attached
 * here; the adapter sets the row's click listener itself.
 */
package com.zenmeno.instago.traffic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class OwnerTrafficAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OwnerTrafficAdapter.ViewHolder target;

  public OwnerTrafficAdapter$ViewHolder_ViewBinding(OwnerTrafficAdapter.ViewHolder target,
      View source) {
    // Kept so unbind() can tell a first call from a repeat.
    this.target = target;

    target.trafficPlaceText = Utils.findRequiredViewAsType(source, R.id.traffic_place_text, "field 'trafficPlaceText'", TextView.class);
    target.trafficPlace = Utils.findRequiredViewAsType(source, R.id.traffic_place, "field 'trafficPlace'", TextView.class);
    target.trafficPunishText = Utils.findRequiredViewAsType(source, R.id.traffic_punish_text, "field 'trafficPunishText'", TextView.class);
    target.trafficPunish = Utils.findRequiredViewAsType(source, R.id.traffic_punish, "field 'trafficPunish'", TextView.class);
    target.trafficHandlerText = Utils.findRequiredViewAsType(source, R.id.traffic_handler_text, "field 'trafficHandlerText'", TextView.class);
    target.trafficHandler = Utils.findRequiredViewAsType(source, R.id.traffic_handler, "field 'trafficHandler'", TextView.class);
    target.trafficReasonText = Utils.findRequiredViewAsType(source, R.id.traffic_reason_text, "field 'trafficReasonText'", TextView.class);
    target.trafficReason = Utils.findRequiredViewAsType(source, R.id.traffic_reason, "field 'trafficReason'", TextView.class);
    // The status slot is an ImageView, unlike the eight text fields, because the adapter loads an
    // icon into it.
    target.trafficStatus = Utils.findRequiredViewAsType(source, R.id.traffic_status, "field 'trafficStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    OwnerTrafficAdapter.ViewHolder target = this.target;
    // A repeated unbind() throws, so the holder's fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trafficPlaceText = null;
    target.trafficPlace = null;
    target.trafficPunishText = null;
    target.trafficPunish = null;
    target.trafficHandlerText = null;
    target.trafficHandler = null;
    target.trafficReasonText = null;
    target.trafficReason = null;
    target.trafficStatus = null;
  }
}
