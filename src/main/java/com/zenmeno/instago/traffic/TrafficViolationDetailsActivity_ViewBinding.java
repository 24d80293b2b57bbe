/*
 * Binds the activity's view fields and click handlers. The constructor looks up each id under a
 * source view, which defaults to the window's decor view, assigns it to the matching field and
 * throws if a required view is missing or of the wrong type. The traffic_detail and button_handled
 * views get debouncing click listeners that forward to onViewClicked and are also kept in fields.
 * unbind then nulls every field and removes those listeners, and a second call throws.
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

public class TrafficViolationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null value to detect a repeated call.
   */
  private TrafficViolationDetailsActivity target;

  /**
   * Holds the traffic_detail view so unbind can remove its click listener.
   */
  private View view2131298297;

  /**
   * Holds the button_handled view for the same listener cleanup.
   */
  private View view2131296496;

  public TrafficViolationDetailsActivity_ViewBinding(TrafficViolationDetailsActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TrafficViolationDetailsActivity_ViewBinding(final TrafficViolationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message thrown when the id is missing or the
    // type does not match.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.trafficStatus = Utils.findRequiredViewAsType(source, R.id.traffic_status, "field 'trafficStatus'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.trafficCarStr = Utils.findRequiredViewAsType(source, R.id.traffic_car_str, "field 'trafficCarStr'", TextView.class);
    target.trafficCar = Utils.findRequiredViewAsType(source, R.id.traffic_car, "field 'trafficCar'", TextView.class);
    target.trafficLocationStr = Utils.findRequiredViewAsType(source, R.id.traffic_location_str, "field 'trafficLocationStr'", TextView.class);
    target.trafficLocation = Utils.findRequiredViewAsType(source, R.id.traffic_location, "field 'trafficLocation'", TextView.class);
    target.trafficMoneyStr = Utils.findRequiredViewAsType(source, R.id.traffic_money_str, "field 'trafficMoneyStr'", TextView.class);
    target.trafficMoney = Utils.findRequiredViewAsType(source, R.id.traffic_money, "field 'trafficMoney'", TextView.class);
    target.trafficDateStr = Utils.findRequiredViewAsType(source, R.id.traffic_date_str, "field 'trafficDateStr'", TextView.class);
    target.trafficDate = Utils.findRequiredViewAsType(source, R.id.traffic_date, "field 'trafficDate'", TextView.class);
    target.trafficReasonStr = Utils.findRequiredViewAsType(source, R.id.traffic_reason_str, "field 'trafficReasonStr'", TextView.class);
    target.trafficReason = Utils.findRequiredViewAsType(source, R.id.traffic_reason, "field 'trafficReason'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    // Looked up once, then cast to RelativeLayout for the field and kept uncast for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.traffic_detail, "field 'trafficDetail' and method 'onViewClicked'");
    target.trafficDetail = Utils.castView(view, R.id.traffic_detail, "field 'trafficDetail'", RelativeLayout.class);
    view2131298297 = view;
    // The debouncing listener drops clicks that come in quick succession and forwards the rest to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_handled, "field 'buttonHandled' and method 'onViewClicked'");
    target.buttonHandled = Utils.castView(view, R.id.button_handled, "field 'buttonHandled'", Button.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trafficLayout = Utils.findRequiredViewAsType(source, R.id.traffic_layout, "field 'trafficLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrafficViolationDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.trafficStatus = null;
    target.line = null;
    target.trafficCarStr = null;
    target.trafficCar = null;
    target.trafficLocationStr = null;
    target.trafficLocation = null;
    target.trafficMoneyStr = null;
    target.trafficMoney = null;
    target.trafficDateStr = null;
    target.trafficDate = null;
    target.trafficReasonStr = null;
    target.trafficReason = null;
    target.ivDetail = null;
    target.trafficDetail = null;
    target.buttonHandled = null;
    target.trafficLayout = null;

    // Removing the listeners drops their references to target.
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
