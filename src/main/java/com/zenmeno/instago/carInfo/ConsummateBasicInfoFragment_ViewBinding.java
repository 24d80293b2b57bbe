/*
 * Connects a fragment's layout to its fields and its click handler, in the way Butter Knife does.
 * The constructor looks up each view by id under `source`, casts it to the field's type and stores
 * it on the target. Six of the views get a debounced click listener, and each listener forwards
 * the clicked view to the target's single `onViewClicked`. `unbind` reverses all of this once: it
 * clears the 19 view fields and detaches the six listeners through the references saved here.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class ConsummateBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, and also serves as the marker that the bindings
   * have not yet been cleared.
   */
  private ConsummateBasicInfoFragment target;

  /**
   * The clickable views are kept separately because `unbind` nulls the target's fields before it
   * removes the listeners.
   */
  private View nextClickView;

  private View rlSiteClickView;

  private View rlOilTypeClickView;

  private View llyCarAddressClickView;

  private View tvSetCityClickView;

  private View rlCityClickView;

  /**
   * `source` is the root that every id is searched under, so the layout must already be inflated.
   * A missing id makes the lookup fail with a message that names the field.
   */
  public ConsummateBasicInfoFragment_ViewBinding(final ConsummateBasicInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // The assignment inside the call leaves the raw view in `view`, so the listener below goes on
    // the same object that was cast and stored.
    target.next = Utils.castView(view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'"), R.id.next, "field 'next'", Button.class);
    nextClickView = view;
    // The debouncing listener drops rapid repeat clicks. `onViewClicked` receives the clicked
    // view, so the fragment must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that only display values use the combined lookup-and-cast and get no listener.
    target.siteNum = Utils.findRequiredViewAsType(source, R.id.site_num, "field 'siteNum'", TextView.class);
    target.rlSite = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'"), R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    rlSiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.oilType = Utils.findRequiredViewAsType(source, R.id.oil_type, "field 'oilType'", TextView.class);
    target.rlOilType = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_oil_type, "field 'rlOilType' and method 'onViewClicked'"), R.id.rl_oil_type, "field 'rlOilType'", RelativeLayout.class);
    rlOilTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editCarNo = Utils.findRequiredViewAsType(source, R.id.edit_car_no, "field 'editCarNo'", TextView.class);
    // `rlCarNumber` and `rlCarType` are bound without listeners, so taps on them never reach
    // `onViewClicked`.
    target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
    target.editVin = Utils.findRequiredViewAsType(source, R.id.edit_vin, "field 'editVin'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.rlCarType = Utils.findRequiredViewAsType(source, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    target.editDisplacement = Utils.findRequiredViewAsType(source, R.id.edit_displacement, "field 'editDisplacement'", TextView.class);
    target.textGearbox = Utils.findRequiredViewAsType(source, R.id.text_gearbox, "field 'textGearbox'", TextView.class);
    target.tvPickReturnAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_pick_return_address_title, "field 'tvPickReturnAddressTitle'", TextView.class);
    target.tvPickReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_return_address, "field 'tvPickReturnAddress'", TextView.class);
    target.llyCarAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.lly_car_address, "field 'llyCarAddress' and method 'onViewClicked'"), R.id.lly_car_address, "field 'llyCarAddress'", RelativeLayout.class);
    llyCarAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.tvSetCity = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_setCity, "field 'tvSetCity' and method 'onViewClicked'"), R.id.tv_setCity, "field 'tvSetCity'", TextView.class);
    tvSetCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvtext = Utils.findRequiredViewAsType(source, R.id.tvtext, "field 'tvtext'", TextView.class);
    // Last of the six clickable views, and it goes through the same handler as the others.
    target.rlCity = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'"), R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled straight away, so a second call
    // fails at the check below.
    ConsummateBasicInfoFragment target = this.target;
    // Calling `unbind` twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references to views that may outlive the layout
    // they came from.
    target.next = null;
    target.siteNum = null;
    target.rlSite = null;
    target.oilType = null;
    target.rlOilType = null;
    target.editCarNo = null;
    target.rlCarNumber = null;
    target.editVin = null;
    target.carType = null;
    target.rlCarType = null;
    target.editDisplacement = null;
    target.textGearbox = null;
    target.tvPickReturnAddressTitle = null;
    target.tvPickReturnAddress = null;
    target.llyCarAddress = null;
    target.textRight = null;
    target.tvSetCity = null;
    target.tvtext = null;
    target.rlCity = null;

    // The listeners hold the fragment, so removing them from the saved views breaks that link;
    // this is the only path that clears these references.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    rlSiteClickView.setOnClickListener(null);
    rlSiteClickView = null;
    rlOilTypeClickView.setOnClickListener(null);
    rlOilTypeClickView = null;
    llyCarAddressClickView.setOnClickListener(null);
    llyCarAddressClickView = null;
    tvSetCityClickView.setOnClickListener(null);
    tvSetCityClickView = null;
    rlCityClickView.setOnClickListener(null);
    rlCityClickView = null;
  }
}
