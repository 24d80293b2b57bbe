/*
 * Connects a CityListAdapter.CViewHolder to the views of one city row. The constructor finds the
 * letter and name TextViews in the row view by id and stores them in the holder, and unbind clears
 * them again. Unbind may run only once per instance, because a second call throws.
 */
package com.velneria.activity.main.home.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class CityListAdapter$CViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.CViewHolder target;

  @UiThread
  public CityListAdapter$CViewHolder_ViewBinding(CityListAdapter.CViewHolder target, View source) {
    this.target = target;

    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_item_city_listview_letter, "field 'tvLetter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_city_listview_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
    target.tvName = null;
  }
}
