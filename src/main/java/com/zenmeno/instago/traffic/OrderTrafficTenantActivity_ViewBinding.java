/*
 * Binds OrderTrafficTenantActivity's view fields for ButterKnife. The constructor looks up each id
 * under the source view and writes the view into the activity's package-private field, throwing if
 * an id is missing or the view has another type. Only the back-button view also gets a click
 * listener, which calls onViewClicked. unbind undoes all of this once; calling it again throws
 * because target has been cleared.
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

public class OrderTrafficTenantActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; null is how unbind detects a second call.
   */
  private OrderTrafficTenantActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llImageBackView;

  public OrderTrafficTenantActivity_ViewBinding(OrderTrafficTenantActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderTrafficTenantActivity_ViewBinding(final OrderTrafficTenantActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view fills a field and
    // also receives clicks; it appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on back does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Besides finding the view, this checks it is a TextView and throws with the description if
    // not; the lines below do the same for their types.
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
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    OrderTrafficTenantActivity target = this.target;
    // Binding is single-use: a second unbind fails loudly instead of silently doing nothing.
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
    target.tvLeftText = null;
    target.nestedScroll = null;

    // Removing the listener drops the anonymous class's reference to target along with the view.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
  }
}
