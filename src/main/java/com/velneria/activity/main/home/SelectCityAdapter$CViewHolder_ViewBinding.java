/*
 * Finds the row's city label inside one item view and clears it on unbind. A second unbind throws
 * IllegalStateException, because target is already null by then.
 */
package com.velneria.activity.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SelectCityAdapter$CViewHolder_ViewBinding implements Unbinder {
  private SelectCityAdapter.CViewHolder target;

  @UiThread
  public SelectCityAdapter$CViewHolder_ViewBinding(SelectCityAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // The lookup searches only the row view passed in, so each holder gets its own label. A
    // missing id throws instead of leaving the field null.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
  }
}
