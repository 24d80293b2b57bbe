/*
 * Looks up the car traffic screen's views by resource id and stores them into the activity's
 * fields. It routes clicks on the back area, the engine field and the search button into the
 * activity's single onViewClicked method. The constructor does all lookups and listener wiring at
 * once, and unbind reverses it by nulling every field and detaching the three listeners. The three
 * private View fields exist so that unbind can still reach those views after the activity's fields
 * are cleared. An instance binds once and can be unbound once.
 */
package com.zenmeno.instago.traffic;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class CarTrafficActivity_ViewBinding implements Unbinder {
  private CarTrafficActivity target;

  private View llImageBackView;
  private View carEngineView;
  private View searchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup throws.
   */
  public CarTrafficActivity_ViewBinding(CarTrafficActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarTrafficActivity_ViewBinding(final CarTrafficActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method given in this
    // string, when the id is absent, so a layout missing ll_image_back fails here rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    // The debouncing listener drops a second click that arrives before the first one's handling
    // has re-enabled clicks, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, so the activity has to tell them apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.textCarType = Utils.findRequiredViewAsType(source, R.id.text_car_type, "field 'textCarType'", TextView.class);
    target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", ImageView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", TextView.class);
    target.subRemind = Utils.findRequiredViewAsType(source, R.id.sub_remind, "field 'subRemind'", TextView.class);
    target.switchCheck = Utils.findRequiredViewAsType(source, R.id.switch_check, "field 'switchCheck'", Switch.class);
    target.vehicleCard = Utils.findRequiredViewAsType(source, R.id.vehicle_card, "field 'vehicleCard'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carEngineStr = Utils.findRequiredViewAsType(source, R.id.car_engine_str, "field 'carEngineStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_engine, "field 'carEngine' and method 'onViewClicked'");
    // castView throws if the view under car_engine is not an EditText, so changing its type in the
    // layout requires changing the field type too.
    target.carEngine = Utils.castView(view, R.id.car_engine, "field 'carEngine'", EditText.class);
    carEngineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.unHandleTraffic = Utils.findRequiredViewAsType(source, R.id.un_handle_traffic, "field 'unHandleTraffic'", TextView.class);
    target.trafficResult = Utils.findRequiredViewAsType(source, R.id.traffic_result, "field 'trafficResult'", RecyclerView.class);
    target.carViolationStr = Utils.findRequiredViewAsType(source, R.id.car_violation_str, "field 'carViolationStr'", TextView.class);
    target.carViolation = Utils.findRequiredViewAsType(source, R.id.car_violation, "field 'carViolation'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CarTrafficActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of dereferencing views
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.textCarType = null;
    target.subscribe = null;
    target.sub = null;
    target.subRemind = null;
    target.switchCheck = null;
    target.vehicleCard = null;
    target.carNumber = null;
    target.carEngineStr = null;
    target.carEngine = null;
    target.search = null;
    target.unHandleTraffic = null;
    target.trafficResult = null;
    target.carViolationStr = null;
    target.carViolation = null;
    target.scrollView = null;

    // Detaching the listeners drops the captured reference to the activity held by each anonymous
    // listener, so these views can no longer call into it.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
    carEngineView.setOnClickListener(null);
    carEngineView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
