/*
 * Wires the handled agency traffic list screen: it finds the toolbar views and the handled_list
 * RecyclerView in the activity's layout, writes them into the activity's fields, and sends clicks
 * on the back area to the activity's onViewClicked. unbind clears those fields, detaches the
 * single listener and marks the binding as spent, so a second unbind throws IllegalStateException.
 */
package com.zenmeno.instago.traffic;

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

public class TrafficAgencyHandledListActivity_ViewBinding implements Unbinder {
  private TrafficAgencyHandledListActivity target;

  private View llImageBackView;

  public TrafficAgencyHandledListActivity_ViewBinding(TrafficAgencyHandledListActivity target) {
    // Searches from the window decor view, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TrafficAgencyHandledListActivity_ViewBinding(final TrafficAgencyHandledListActivity target,
                                                      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    // Kept so that unbind can still reach the back view and remove its listener after
    // target.llImageBack is nulled.
    llImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The lookup throws if handled_list is missing or is not a RecyclerView, so the layout and the
    // field type must agree.
    target.handledList = Utils.findRequiredViewAsType(source, R.id.handled_list, "field 'handledList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrafficAgencyHandledListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.handledList = null;

    // Removing the listener releases the reference to the activity that the listener captured.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
  }
}
