/*
 * Connects ShareCarActivity's view fields to the views of its layout and wires the save-and-share
 * button to onViewClicked. The constructors assign each field by id and fail at once if a required
 * view is missing or has the wrong type. unbind reverses this by nulling every field and detaching
 * the click listener, and it may be called only once.
 */
package com.zenmeno.instago.rentCar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class ShareCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; cleared in unbind, which is how a second unbind is detected.
   */
  private ShareCarActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's button field has been
   * nulled.
   */
  private View bnSaveshareView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found.
   */
  public ShareCarActivity_ViewBinding(ShareCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareCarActivity_ViewBinding(final ShareCarActivity target, View source) {
    this.target = target;

    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
    target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCarSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_seat_number, "field 'tvCarSeatNumber'", TextView.class);
    target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
    target.tvBoxModel = Utils.findRequiredViewAsType(source, R.id.tv_box_model, "field 'tvBoxModel'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarRentprice = Utils.findRequiredViewAsType(source, R.id.tv_car_rentprice, "field 'tvCarRentprice'", TextView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
    View view;
    // The button is fetched as a plain View first, so the same reference serves both the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.bn_saveshare, "field 'bnSaveshare' and method 'onViewClicked'");
    target.bnSaveshare = Utils.castView(view, R.id.bn_saveshare, "field 'bnSaveshare'", Button.class);
    bnSaveshareView = view;
    // DebouncingOnClickListener drops repeated clicks until the next frame, so a fast double tap
    // starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlSavecontent = Utils.findRequiredViewAsType(source, R.id.rl_savecontent, "field 'rlSavecontent'", RelativeLayout.class);
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.sVsavecontent = Utils.findRequiredViewAsType(source, R.id.sv_savecontent, "field 'sVsavecontent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ShareCarActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarname = null;
    target.tvCarnumber = null;
    target.tvYear = null;
    target.tvCarSeatNumber = null;
    target.tvOilType = null;
    target.tvBoxModel = null;
    target.ivCar = null;
    target.tvCarRentprice = null;
    target.tvCarAddress = null;
    target.ivQR = null;
    target.bnSaveshare = null;
    target.rlSavecontent = null;
    target.llImageBack = null;
    target.sVsavecontent = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    bnSaveshareView.setOnClickListener(null);
    bnSaveshareView = null;
  }
}
