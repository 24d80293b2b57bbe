/*
 * Binds and releases the seven view fields of a PerformanceHotCarAdapter.ViewHolder. The
 * constructor finds each view by id in the item layout and casts it to its field type. unbind sets
 * those fields back to null.
 */
package com.velneria.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class PerformanceHotCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PerformanceHotCarAdapter.ViewHolder target;

  public PerformanceHotCarAdapter$ViewHolder_ViewBinding(PerformanceHotCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.carBind = Utils.findRequiredViewAsType(source, R.id.car_bind, "field 'carBind'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.carVehNo = Utils.findRequiredViewAsType(source, R.id.car_vehNo, "field 'carVehNo'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.str_unit, "field 'textUnit'", TextView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
    target.textUnit2 = Utils.findRequiredViewAsType(source, R.id.text_unit_2, "field 'textUnit2'", TextView.class);
  }

  @Override
  public void unbind() {
    PerformanceHotCarAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails fast.
    this.target = null;

    target.carImage = null;
    target.carBind = null;
    target.carType = null;
    target.carVehNo = null;
    target.textUnit = null;
    target.carPrice = null;
    target.textUnit2 = null;
  }
}
