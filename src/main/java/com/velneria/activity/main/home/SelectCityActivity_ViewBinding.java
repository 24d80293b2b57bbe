/*
 * Fills the activity's three view fields from its layout and clears them again on unbind. Each
 * lookup throws if the id is missing or the view has the wrong type, and a second unbind throws as
 * well.
 */
package com.velneria.activity.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Binds against the window's decor view, so the layout must already be set. initView calls
    // setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    // Each field must match a view with that id in activity_select_city. The quoted field name
    // appears in the exception message if the lookup fails.
    target.rvAllCity = Utils.findRequiredViewAsType(source, R.id.rv_all_city, "field 'rvAllCity'", RecyclerView.class);
      target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
      target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // target is cleared after this check, so unbind works once and every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllCity = null;
    target.tv_city = null;
    target.tv_location = null;
  }
}
