/*
 * Looks up each widget of an order row by id in the given root view and stores it in the matching
 * field of OrderRentingAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor fills all fifteen fields at once. unbind nulls the same fifteen fields and can
 * succeed only once per instance, because a second call finds the target already cleared and
 * throws.
 */
package com.zenmeno.instago.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderRentingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderRentingAdapter.ViewHolder target;

  @UiThread
  public OrderRentingAdapter$ViewHolder_ViewBinding(OrderRentingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws when the id is absent from source or
    // the view is not of the given class, and the quoted field name goes into that error message.
    target.orderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'orderItem'", LinearLayout.class);
    target.orderListLogo = Utils.findRequiredViewAsType(source, R.id.order_list_logo, "field 'orderListLogo'", SimpleDraweeView.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brands, "field 'carBrand'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'carNumber'", TextView.class);
    target.OrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'OrderStatus'", TextView.class);
    target.orderStartDate = Utils.findRequiredViewAsType(source, R.id.tv_order_start_date, "field 'orderStartDate'", TextView.class);
    target.orderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'orderStartTime'", TextView.class);
    target.orderTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_order_total_time, "field 'orderTotalTime'", TextView.class);
    target.orderEndDate = Utils.findRequiredViewAsType(source, R.id.tv_order_end_date, "field 'orderEndDate'", TextView.class);
    target.orderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'orderEndTime'", TextView.class);
    target.cancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'cancelTime'", TextView.class);
    target.confirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order, "field 'confirmOrder'", TextView.class);
    target.costOetails = Utils.findRequiredViewAsType(source, R.id.tv_cost_details, "field 'costOetails'", TextView.class);
    target.timerIcon = Utils.findRequiredViewAsType(source, R.id.timer_icon, "field 'timerIcon'", ImageView.class);
    target.trafficQuery = Utils.findRequiredViewAsType(source, R.id.traffic_query, "field 'trafficQuery'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRentingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above.
    this.target = null;

    // Nulling drops the holder's references to the row views, so the holder no longer keeps those
    // views alive once unbound.
    target.orderItem = null;
    target.orderListLogo = null;
    target.carBrand = null;
    target.carNumber = null;
    target.OrderStatus = null;
    target.orderStartDate = null;
    target.orderStartTime = null;
    target.orderTotalTime = null;
    target.orderEndDate = null;
    target.orderEndTime = null;
    target.cancelTime = null;
    target.confirmOrder = null;
    target.costOetails = null;
    target.timerIcon = null;
    target.trafficQuery = null;
  }
}
