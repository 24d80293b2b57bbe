/*
 * Connects the owner-traffic screen's fields to views from its layout and wires the back row's
 * click to the screen's onViewClicked(). The constructor finds every view under a root view and
 * writes it straight into the activity's fields, so those fields cannot be private. unbind()
 * reverses this once: it nulls the fields and detaches the click listener. Construction must
 * follow the layout being set, and unbind() may run only once per instance.
 */
package com.zenmeno.instago.traffic;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class OwnerTrafficActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how a second unbind() is
   * detected.
   */
  private OwnerTrafficActivity target;

  /**
   * Keeps the back view that has the listener, so unbind() can still reach it after the activity's
   * field is nulled.
   */
  private View view2131297303;

  public OwnerTrafficActivity_ViewBinding(OwnerTrafficActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerTrafficActivity_ViewBinding(final OwnerTrafficActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout without any of these ids fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    view2131297303 = view;
    // The debouncing listener drops a second tap that arrives before its re-enable has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
    target.returnCarTime = Utils.findRequiredViewAsType(source, R.id.return_car_time, "field 'returnCarTime'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.trafficList = Utils.findRequiredViewAsType(source, R.id.traffic_list, "field 'trafficList'", RecyclerView.class);
    target.llTraffic = Utils.findRequiredViewAsType(source, R.id.ll_traffic, "field 'llTraffic'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    OwnerTrafficActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.remind = null;
    target.returnCarTime = null;
    target.orderStatus = null;
    target.carNumber = null;
    target.trafficList = null;
    target.llTraffic = null;
    target.noData = null;
    target.nestedScroll = null;

    // Runs after the fields are nulled because this separate reference still holds the view.
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
  }
}
