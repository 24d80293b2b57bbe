/*
 * Binds each view field of a UseNearCarListAdapter.ViewHolder to the child view with the matching
 * resource id inside one inflated list row, and clears those fields again on unbind. The
 * constructor fills all fourteen fields in a single pass. unbind nulls the same fields and drops
 * its own target reference, so it can succeed only once per binding instance.
 */
package com.zenmeno.instago.rentCar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UseNearCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the holder. It becomes null once unbind has run, which is how a
   * second call is detected.
   */
  private UseNearCarListAdapter.ViewHolder target;

  public UseNearCarListAdapter$ViewHolder_ViewBinding(UseNearCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.iv_car_image_small = Utils.findRequiredViewAsType(source, R.id.iv_car_image_small, "field 'iv_car_image_small'", SimpleDraweeView.class);
    target.iv_car_number = Utils.findRequiredViewAsType(source, R.id.iv_car_number, "field 'iv_car_number'", TextView.class);
    target.iv_car_box_model = Utils.findRequiredViewAsType(source, R.id.iv_car_box_model, "field 'iv_car_box_model'", TextView.class);
    target.iv_car_distance = Utils.findRequiredViewAsType(source, R.id.iv_car_distance, "field 'iv_car_distance'", TextView.class);
    target.iv_car_rent_price = Utils.findRequiredViewAsType(source, R.id.iv_car_rent_price, "field 'iv_car_rent_price'", TextView.class);
    target.tv_car_rent_price_hour = Utils.findRequiredViewAsType(source, R.id.tv_car_rent_price_hour, "field 'tv_car_rent_price_hour'", TextView.class);
    target.tv_car_producing_year = Utils.findRequiredViewAsType(source, R.id.tv_car_producing_year, "field 'tv_car_producing_year'", TextView.class);
    target.tv_car_mileageInterval = Utils.findRequiredViewAsType(source, R.id.tv_car_mileageInterval, "field 'tv_car_mileageInterval'", TextView.class);
    target.tv_car_vehicleSeatNum = Utils.findRequiredViewAsType(source, R.id.tv_car_vehicleSeatNum, "field 'tv_car_vehicleSeatNum'", TextView.class);
    target.tv_is_control_support = Utils.findRequiredViewAsType(source, R.id.tv_is_control_support, "field 'tv_is_control_support'", TextView.class);
    target.tv_car_number = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    target.lly_item = Utils.findRequiredViewAsType(source, R.id.lly_item, "field 'lly_item'", LinearLayout.class);
    target.ll_is_control_support = Utils.findRequiredViewAsType(source, R.id.ll_is_control_support, "field 'll_is_control_support'", LinearLayout.class);
    target.tv_is_auto_receipt = Utils.findRequiredViewAsType(source, R.id.tv_is_auto_receipt, "field 'tv_is_auto_receipt'", TextView.class);
  }

  @Override
  public void unbind() {
    UseNearCarListAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.iv_car_image_small = null;
    target.iv_car_number = null;
    target.iv_car_box_model = null;
    target.iv_car_distance = null;
    target.iv_car_rent_price = null;
    target.tv_car_rent_price_hour = null;
    target.tv_car_producing_year = null;
    target.tv_car_mileageInterval = null;
    target.tv_car_vehicleSeatNum = null;
    target.tv_is_control_support = null;
    target.tv_car_number = null;
    target.lly_item = null;
    target.ll_is_control_support = null;
    target.tv_is_auto_receipt = null;
  }
}
