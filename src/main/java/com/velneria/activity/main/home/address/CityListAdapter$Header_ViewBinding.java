/*
 * Connects a CityListAdapter.Header to the views of the list header. The constructor finds the
 * located-city text, the two history texts and the hot-city RecyclerView in the header view by id
 * and stores them in the holder. Unbind sets all four back to null.
 */
package com.velneria.activity.main.home.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class CityListAdapter$Header_ViewBinding implements Unbinder {
  private CityListAdapter.Header target;

  @UiThread
  public CityListAdapter$Header_ViewBinding(CityListAdapter.Header target, View source) {
    this.target = target;

    target.tvLocatedCity = Utils.findRequiredViewAsType(source, R.id.tv_located_city, "field 'tvLocatedCity'", TextView.class);
    target.tvH1 = Utils.findRequiredViewAsType(source, R.id.tv_h1, "field 'tvH1'", TextView.class);
    target.tvH2 = Utils.findRequiredViewAsType(source, R.id.tv_h2, "field 'tvH2'", TextView.class);
    target.rvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'rvHotCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.Header target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocatedCity = null;
    target.tvH1 = null;
    target.tvH2 = null;
    target.rvHotCity = null;
  }
}
