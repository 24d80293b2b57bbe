/*
 * Connects a TrafficHandedListAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each required view by id and stores it in the matching holder field, and unbind clears
 * those fields again. ButterKnife.bind, called from the ViewHolder constructor, finds this class
 * by the holder's binary class name plus the _ViewBinding suffix, so renaming this class or the
 * nested holder breaks binding. A holder field added with a new id needs both an assignment here
 * and a null in unbind.
 */
package com.zenmeno.instago.traffic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class TrafficHandedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private TrafficHandedListAdapter.ViewHolder target;

  @UiThread
  public TrafficHandedListAdapter$ViewHolder_ViewBinding(TrafficHandedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type, and the quoted field text goes into that message. A layout missing any of these ids
    // therefore fails when the row is created, not at first use.
    target.trafficType = Utils.findRequiredViewAsType(source, R.id.traffic_type, "field 'trafficType'", TextView.class);
    target.trafficRemind = Utils.findRequiredViewAsType(source, R.id.traffic_remind, "field 'trafficRemind'", TextView.class);
    target.trafficHandlerText = Utils.findRequiredViewAsType(source, R.id.traffic_handler_text, "field 'trafficHandlerText'", TextView.class);
    target.trafficHandler = Utils.findRequiredViewAsType(source, R.id.traffic_handler, "field 'trafficHandler'", TextView.class);
    target.trafficPunishText = Utils.findRequiredViewAsType(source, R.id.traffic_punish_text, "field 'trafficPunishText'", TextView.class);
    target.trafficPunish = Utils.findRequiredViewAsType(source, R.id.traffic_punish, "field 'trafficPunish'", TextView.class);
    target.trafficPlaceText = Utils.findRequiredViewAsType(source, R.id.traffic_place_text, "field 'trafficPlaceText'", TextView.class);
    target.trafficPlace = Utils.findRequiredViewAsType(source, R.id.traffic_place, "field 'trafficPlace'", TextView.class);
    target.trafficReasonText = Utils.findRequiredViewAsType(source, R.id.traffic_reason_text, "field 'trafficReasonText'", TextView.class);
    target.trafficReason = Utils.findRequiredViewAsType(source, R.id.traffic_reason, "field 'trafficReason'", TextView.class);
    target.trafficHandledText = Utils.findRequiredViewAsType(source, R.id.traffic_handled_text, "field 'trafficHandledText'", TextView.class);
    target.trafficHandled = Utils.findRequiredViewAsType(source, R.id.traffic_handled, "field 'trafficHandled'", TextView.class);
    target.strTrafficRemind = Utils.findRequiredViewAsType(source, R.id.str_traffic_remind, "field 'strTrafficRemind'", TextView.class);
    target.rlHandleTime = Utils.findRequiredViewAsType(source, R.id.rl_handle_time, "field 'rlHandleTime'", RelativeLayout.class);
    target.handledPrice = Utils.findRequiredViewAsType(source, R.id.handled_price, "field 'handledPrice'", TextView.class);
    target.llHandledPrice = Utils.findRequiredViewAsType(source, R.id.ll_handled_price, "field 'llHandledPrice'", LinearLayout.class);
    target.handleButton = Utils.findRequiredViewAsType(source, R.id.handle_button, "field 'handleButton'", Button.class);
    target.trafficStatus = Utils.findRequiredViewAsType(source, R.id.traffic_status, "field 'trafficStatus'", ImageView.class);
    target.handledPeople = Utils.findRequiredViewAsType(source, R.id.handled_people, "field 'handledPeople'", TextView.class);
    target.callServer = Utils.findRequiredViewAsType(source, R.id.call_server, "field 'callServer'", ImageView.class);
    target.llServerPe0ple = Utils.findRequiredViewAsType(source, R.id.ll_server_pe0ple, "field 'llServerPe0ple'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the holder fields are nulled,
    // so a second call throws instead of clearing twice.
    TrafficHandedListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected while the holder itself may
    // still be reachable.
    target.trafficType = null;
    target.trafficRemind = null;
    target.trafficHandlerText = null;
    target.trafficHandler = null;
    target.trafficPunishText = null;
    target.trafficPunish = null;
    target.trafficPlaceText = null;
    target.trafficPlace = null;
    target.trafficReasonText = null;
    target.trafficReason = null;
    target.trafficHandledText = null;
    target.trafficHandled = null;
    target.strTrafficRemind = null;
    target.rlHandleTime = null;
    target.handledPrice = null;
    target.llHandledPrice = null;
    target.handleButton = null;
    target.trafficStatus = null;
    target.handledPeople = null;
    target.callServer = null;
    target.llServerPe0ple = null;
  }
}
