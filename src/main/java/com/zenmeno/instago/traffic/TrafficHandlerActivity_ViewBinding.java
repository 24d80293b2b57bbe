/*
 * Binds TrafficHandlerActivity's fields to the views of its layout and routes clicks on iv_right
 * to the activity's onViewClicked. The one-argument constructor binds against the activity
 * window's decor view. The two-argument constructor does the lookups and attaches a debouncing
 * click listener to iv_right, keeping that view so unbind can detach it. unbind nulls every bound
 * field and drops the listener, and may be called only once.
 */
package com.zenmeno.instago.traffic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class TrafficHandlerActivity_ViewBinding implements Unbinder {
  private TrafficHandlerActivity target;

  /**
   * Kept only so unbind can remove the click listener; it is the only view here that has a
   * handler.
   */
  private View ivRightView;

  @UiThread
  public TrafficHandlerActivity_ViewBinding(TrafficHandlerActivity target) {
    // The decor view holds the content set by setContentView, so the activity's layout must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficHandlerActivity_ViewBinding(final TrafficHandlerActivity target, View source) {
    this.target = target;

    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up as a plain View first, so the same instance both fills ivRight and takes the
    // listener. The description names the method too, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'totalCost'", TextView.class);
    target.trafficCost = Utils.findRequiredViewAsType(source, R.id.traffic_cost, "field 'trafficCost'", TextView.class);
    target.handlerCost = Utils.findRequiredViewAsType(source, R.id.handler_cost, "field 'handlerCost'", TextView.class);
    target.handlerConfirm = Utils.findRequiredViewAsType(source, R.id.handler_confirm, "field 'handlerConfirm'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carNumberText = Utils.findRequiredViewAsType(source, R.id.car_number_text, "field 'carNumberText'", TextView.class);
    target.carTrafficReason = Utils.findRequiredViewAsType(source, R.id.car_traffic_reason, "field 'carTrafficReason'", TextView.class);
    target.carTrafficReasonText = Utils.findRequiredViewAsType(source, R.id.car_traffic_reason_text, "field 'carTrafficReasonText'", TextView.class);
    target.carTrafficTime = Utils.findRequiredViewAsType(source, R.id.car_traffic_time, "field 'carTrafficTime'", TextView.class);
    target.carTrafficTimeText = Utils.findRequiredViewAsType(source, R.id.car_traffic_time_text, "field 'carTrafficTimeText'", TextView.class);
    target.carTrafficPlace = Utils.findRequiredViewAsType(source, R.id.car_traffic_place, "field 'carTrafficPlace'", TextView.class);
    target.carTrafficPlaceText = Utils.findRequiredViewAsType(source, R.id.car_traffic_place_text, "field 'carTrafficPlaceText'", TextView.class);
    target.carTrafficPunish = Utils.findRequiredViewAsType(source, R.id.car_traffic_punish, "field 'carTrafficPunish'", TextView.class);
    target.carTrafficPunishText = Utils.findRequiredViewAsType(source, R.id.car_traffic_punish_text, "field 'carTrafficPunishText'", TextView.class);
    target.carTrafficHandlerBySelf = Utils.findRequiredViewAsType(source, R.id.car_traffic_handler_by_self, "field 'carTrafficHandlerBySelf'", TextView.class);
    target.carTrafficHandlerBySelfText = Utils.findRequiredViewAsType(source, R.id.car_traffic_handler_by_self_text, "field 'carTrafficHandlerBySelfText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficHandlerActivity target = this.target;
    // A second call finds target null and throws, since the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.totalCost = null;
    target.trafficCost = null;
    target.handlerCost = null;
    target.handlerConfirm = null;
    target.carNumber = null;
    target.carNumberText = null;
    target.carTrafficReason = null;
    target.carTrafficReasonText = null;
    target.carTrafficTime = null;
    target.carTrafficTimeText = null;
    target.carTrafficPlace = null;
    target.carTrafficPlaceText = null;
    target.carTrafficPunish = null;
    target.carTrafficPunishText = null;
    target.carTrafficHandlerBySelf = null;
    target.carTrafficHandlerBySelfText = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the view.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
