/*
 * Looks up the model text view and the root layout of a car model row by id and assigns them to
 * its holder, failing at once if either is missing; unbind clears both references.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class ModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ModelAdapter.ViewHolder target;

  public ModelAdapter$ViewHolder_ViewBinding(ModelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, com.zhihu.matisse.R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModelAdapter.ViewHolder target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarModel = null;
    target.root = null;
  }
}
