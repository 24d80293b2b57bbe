/*
 * Binds the single-violation detail screen. It finds twenty-four views under a root, stores each
 * one in the activity's matching field, and routes taps on the back row and the confirm button to
 * the activity's onViewClicked(View). Both clickable views are also kept in two private fields,
 * because unbind() nulls the activity's fields first and still has to reach those views to remove
 * their listeners. Creation must follow the content view being set, and unbind() may run once; a
 * second call throws.
 */
package com.zenmeno.instago.traffic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class TrafficAgencyHandledActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() checks it to refuse a repeat call.
   */
  private TrafficAgencyHandledActivity target;

  /**
   * The back row, held so unbind() can remove its listener.
   */
  private View view2131297303;

  /**
   * The confirm button, held for the same reason as the back row.
   */
  private View view2131296664;

  public TrafficAgencyHandledActivity_ViewBinding(TrafficAgencyHandledActivity target) {
    // Searches from the decor view, which contains the content view once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TrafficAgencyHandledActivity_ViewBinding(final TrafficAgencyHandledActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same reference can be cast into the field, saved for
    // unbind(), and given a listener. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    view2131297303 = view;
    // Passes the tapped view through so the activity can branch on its id. Repeat taps that arrive
    // before the debounce resets are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each typed lookup throws if the id is missing or the view is not of the given class, so the
    // layout and the field types must match.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
    target.returnCarTime = Utils.findRequiredViewAsType(source, R.id.return_car_time, "field 'returnCarTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.trafficMoney = Utils.findRequiredViewAsType(source, R.id.traffic_money, "field 'trafficMoney'", TextView.class);
    target.payService = Utils.findRequiredViewAsType(source, R.id.pay_service, "field 'payService'", TextView.class);
    target.trafficPlaceText = Utils.findRequiredViewAsType(source, R.id.traffic_place_text, "field 'trafficPlaceText'", TextView.class);
    target.trafficPlace = Utils.findRequiredViewAsType(source, R.id.traffic_place, "field 'trafficPlace'", TextView.class);
    target.trafficPunishText = Utils.findRequiredViewAsType(source, R.id.traffic_punish_text, "field 'trafficPunishText'", TextView.class);
    target.trafficPunish = Utils.findRequiredViewAsType(source, R.id.traffic_punish, "field 'trafficPunish'", TextView.class);
    target.trafficHandlerText = Utils.findRequiredViewAsType(source, R.id.traffic_handler_text, "field 'trafficHandlerText'", TextView.class);
    target.trafficHandler = Utils.findRequiredViewAsType(source, R.id.traffic_handler, "field 'trafficHandler'", TextView.class);
    target.trafficReasonText = Utils.findRequiredViewAsType(source, R.id.traffic_reason_text, "field 'trafficReasonText'", TextView.class);
    target.trafficReason = Utils.findRequiredViewAsType(source, R.id.traffic_reason, "field 'trafficReason'", TextView.class);
    target.trafficHandledText = Utils.findRequiredViewAsType(source, R.id.traffic_handled_text, "field 'trafficHandledText'", TextView.class);
    target.trafficHandled = Utils.findRequiredViewAsType(source, R.id.traffic_handled, "field 'trafficHandled'", TextView.class);
    target.strTrafficRemind = Utils.findRequiredViewAsType(source, R.id.str_traffic_remind, "field 'strTrafficRemind'", TextView.class);
    // Same find, cast, save and listen pattern as the back row. Both views share one handler on
    // the activity, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrafficAgencyHandledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding counts as unbound even if a later step throws.
    this.target = null;

    target.llImageBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.remind = null;
    target.returnCarTime = null;
    target.orderStatus = null;
    target.carNumber = null;
    target.trafficMoney = null;
    target.payService = null;
    target.trafficPlaceText = null;
    target.trafficPlace = null;
    target.trafficPunishText = null;
    target.trafficPunish = null;
    target.trafficHandlerText = null;
    target.trafficHandler = null;
    target.trafficReasonText = null;
    target.trafficReason = null;
    target.trafficHandledText = null;
    target.trafficHandled = null;
    target.strTrafficRemind = null;
    target.confirmButton = null;

    // The listeners capture the activity, so removing them keeps the views from holding a
    // reference to it.
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
