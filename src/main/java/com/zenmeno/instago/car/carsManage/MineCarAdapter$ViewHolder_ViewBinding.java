/*
 * Connects a MineCarAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * each view by id, checks its type and stores it in the holder's matching field. unbind reverses
 * this by nulling all 19 of those fields. The two calls are paired: unbind works once after
 * construction, and a second call throws.
 */
package com.zenmeno.instago.car.carsManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class MineCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineCarAdapter.ViewHolder target;

  public MineCarAdapter$ViewHolder_ViewBinding(MineCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view tree by id. If the view is absent or not of the
    // requested class, it throws an exception whose message uses the quoted field text. So a
    // layout missing any of these ids fails here, when the binding is constructed, not later when
    // the field is used.
    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.tvShareArchive = Utils.findRequiredViewAsType(source, R.id.tv_share_archive, "field 'tvShareArchive'", TextView.class);
    target.tvCarRentalManagement = Utils.findRequiredViewAsType(source, R.id.tv_car_rental_management, "field 'tvCarRentalManagement'", TextView.class);
    target.tvStartStopRent = Utils.findRequiredViewAsType(source, R.id.tv_start_stop_rent, "field 'tvStartStopRent'", TextView.class);
    target.tvBindCarManager = Utils.findRequiredViewAsType(source, R.id.tv_bindCarManager, "field 'tvBindCarManager'", TextView.class);
    target.itemCars = Utils.findRequiredViewAsType(source, R.id.item_cars, "field 'itemCars'", RelativeLayout.class);
    target.imgCarStatus = Utils.findRequiredViewAsType(source, R.id.img_car_status, "field 'imgCarStatus'", ImageView.class);
    // The field named rl_afterShare receives the view with id ll_afterShare, typed as
    // LinearLayout.
    target.rl_afterShare = Utils.findRequiredViewAsType(source, R.id.ll_afterShare, "field 'rl_afterShare'", LinearLayout.class);
    target.rl_beforeShare = Utils.findRequiredViewAsType(source, R.id.rl_beforeShare, "field 'rl_beforeShare'", RelativeLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ll_car_detail = Utils.findRequiredViewAsType(source, R.id.ll_car_detail, "field 'll_car_detail'", LinearLayout.class);
    target.tvTipCommendPrice = Utils.findRequiredViewAsType(source, R.id.tv_tip_commendPrice, "field 'tvTipCommendPrice'", TextView.class);
    target.tv101 = Utils.findRequiredViewAsType(source, R.id.tv101, "field 'tv101'", TextView.class);
    target.tvDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_dayPrice, "field 'tvDayPrice'", TextView.class);
    target.tv102 = Utils.findRequiredViewAsType(source, R.id.tv102, "field 'tv102'", TextView.class);
    target.tvHolidayPrice = Utils.findRequiredViewAsType(source, R.id.tv_holidayPrice, "field 'tvHolidayPrice'", TextView.class);
    target.rlRentPrice = Utils.findRequiredViewAsType(source, R.id.rl_rentPrice, "field 'rlRentPrice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineCarAdapter.ViewHolder target = this.target;
    // The local copy keeps the holder reachable while its fields are cleared, after the binding's
    // own reference is dropped on the next line. A second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's references to the row's views.
    target.carImage = null;
    target.carType = null;
    target.carNumber = null;
    target.tvShareArchive = null;
    target.tvCarRentalManagement = null;
    target.tvStartStopRent = null;
    target.tvBindCarManager = null;
    target.itemCars = null;
    target.imgCarStatus = null;
    target.rl_afterShare = null;
    target.rl_beforeShare = null;
    target.tvMore = null;
    target.ll_car_detail = null;
    target.tvTipCommendPrice = null;
    target.tv101 = null;
    target.tvDayPrice = null;
    target.tv102 = null;
    target.tvHolidayPrice = null;
    target.rlRentPrice = null;
  }
}
