/*
 * Connects the views of a MineCarPreviewActivity layout to that activity's fields and sends clicks
 * on seven of them to its onClick method. The two-argument constructor looks up each id under a
 * root view. It fails at once if a view is missing or has the wrong type, and it keeps the seven
 * clickable views in its own fields. unbind reverses this: it clears the activity's view fields,
 * removes the click listeners and drops its own reference. It can run only once per binding.
 */
package com.velneria.activity.mineCar;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;

import me.relex.circleindicator.CircleIndicator;

public class MineCarPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MineCarPreviewActivity target;

  /**
   * The clickable views are kept here rather than read back from the activity, so unbind can still
   * remove their listeners after it has nulled the activity's fields.
   */
  private View llImageBackView;
  private View ivCarImageView;
  private View llyCarAddressView;
  private View enclosureRangeView;
  private View llBackView;
  private View tvTipsView;
  private View llyPlatformGuaranteeFeeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set; otherwise the first required lookup fails.
   */
  public MineCarPreviewActivity_ViewBinding(MineCarPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the description strings appear only in the exception
   * text when a lookup or cast fails.
   */
  public MineCarPreviewActivity_ViewBinding(final MineCarPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view is not a LinearLayout, so a layout change shows up here at bind time rather than as a
    // null later.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onClick'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    // Every clickable view forwards to the same target.onClick, which has to tell them apart by
    // v.getId(). The debouncing listener drops a further click that arrives before the main thread
    // re-enables it, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no click are looked up and cast in one step by findRequiredViewAsType, and
    // no reference to them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The car image is also clickable, so it takes the two-step lookup that keeps the raw view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_car_image, "field 'ivCarImage' and method 'onClick'");
    target.ivCarImage = Utils.castView(view, R.id.iv_car_image, "field 'ivCarImage'", SimpleDraweeView.class);
    ivCarImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvBoxModel = Utils.findRequiredViewAsType(source, R.id.tv_box_model, "field 'tvBoxModel'", TextView.class);
    target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
    target.tvTakeCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_car_address, "field 'tvTakeCarAddress'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_seat_number, "field 'tvCarSeatNumber'", TextView.class);
    target.btnBookCarSave = Utils.findRequiredViewAsType(source, R.id.btn_book_car_save, "field 'btnBookCarSave'", Button.class);
    target.tvDepositPrice = Utils.findRequiredViewAsType(source, R.id.tv_deposit_price, "field 'tvDepositPrice'", TextView.class);
    target.tvPowerType = Utils.findRequiredViewAsType(source, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.tvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tvLeaseTime'", TextView.class);
    target.swbtnIfNeedDrive = Utils.findRequiredViewAsType(source, R.id.swbtn_if_need_drive, "field 'swbtnIfNeedDrive'", SwitchButton.class);
    target.tvDriverPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_driver_pickup_address, "field 'tvDriverPickupAddress'", TextView.class);
    target.tvDriverReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_driver_return_address, "field 'tvDriverReturnAddress'", TextView.class);
    target.llyShowNeedDriverAddress = Utils.findRequiredViewAsType(source, R.id.lly_show_need_driver_address, "field 'llyShowNeedDriverAddress'", LinearLayout.class);
    target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'tvCarLocation'", TextView.class);
    target.tvTakeCarAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_take_car_address_title, "field 'tvTakeCarAddressTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_car_address, "field 'llyCarAddress' and method 'onClick'");
    target.llyCarAddress = Utils.castView(view, R.id.lly_car_address, "field 'llyCarAddress'", RelativeLayout.class);
    llyCarAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // enclosureRange is a clickable TextView; like the other clickable views, its listener is
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.enclosure_range, "field 'enclosureRange' and method 'onClick'");
    target.enclosureRange = Utils.castView(view, R.id.enclosure_range, "field 'enclosureRange'", TextView.class);
    enclosureRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAutomaticOrder = Utils.findRequiredViewAsType(source, R.id.tv_automatic_order, "field 'tvAutomaticOrder'", TextView.class);
    target.tvCarControl = Utils.findRequiredViewAsType(source, R.id.tv_car_control, "field 'tvCarControl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onClick'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCarTips = Utils.findRequiredViewAsType(source, R.id.ll_car_tips, "field 'llCarTips'", LinearLayout.class);
    target.tvCarProducingYear = Utils.findRequiredViewAsType(source, R.id.tv_car_producing_year, "field 'tvCarProducingYear'", TextView.class);
    target.llyMileageIntervalProducingYear = Utils.findRequiredViewAsType(source, R.id.lly_mileageInterval_producing_year, "field 'llyMileageIntervalProducingYear'", LinearLayout.class);
    target.tvPlatformGuaranteeFee = Utils.findRequiredViewAsType(source, R.id.tv_platform_guarantee_fee, "field 'tvPlatformGuaranteeFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_platform_guarantee_fee, "field 'llyPlatformGuaranteeFee' and method 'onClick'");
    target.llyPlatformGuaranteeFee = Utils.castView(view, R.id.lly_platform_guarantee_fee, "field 'llyPlatformGuaranteeFee'", LinearLayout.class);
    llyPlatformGuaranteeFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ViewPager for the vehicle pictures and the CircleIndicator are only bound here; no
    // adapter is set and they are not linked to each other.
    target.vehiclePicturePages = Utils.findRequiredViewAsType(source, R.id.vehicle_picture_pages, "field 'vehiclePicturePages'", ViewPager.class);
    target.ciSplash = Utils.findRequiredViewAsType(source, R.id.ci_splash, "field 'ciSplash'", CircleIndicator.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rv_prices, "field 'rvPrices'", RecyclerView.class);
    // The field name and id differ here: tvColor is filled from tv_car_color, so a rename of that
    // id in the layout must be matched in this lookup.
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvColor'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the rest of the method can still
    // reach the activity.
    MineCarPreviewActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views of a torn-down layout; activity
    // code that touches these fields after unbind gets a NullPointerException.
    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.ivCarImage = null;
    target.tvCarName = null;
    target.tvBoxModel = null;
    target.tvOilType = null;
    target.tvTakeCarAddress = null;
    target.tvCarNumber = null;
    target.tvCarSeatNumber = null;
    target.btnBookCarSave = null;
    target.tvDepositPrice = null;
    target.tvPowerType = null;
    target.tvSelectTime = null;
    target.tvLeaseTime = null;
    target.swbtnIfNeedDrive = null;
    target.tvDriverPickupAddress = null;
    target.tvDriverReturnAddress = null;
    target.llyShowNeedDriverAddress = null;
    target.tvCarLocation = null;
    target.tvTakeCarAddressTitle = null;
    target.llyCarAddress = null;
    target.enclosureRange = null;
    target.llBack = null;
    target.tvAutomaticOrder = null;
    target.tvCarControl = null;
    target.tvTips = null;
    target.llCarTips = null;
    target.tvCarProducingYear = null;
    target.llyMileageIntervalProducingYear = null;
    target.tvPlatformGuaranteeFee = null;
    target.llyPlatformGuaranteeFee = null;
    target.vehiclePicturePages = null;
    target.ciSplash = null;
    target.tvShare = null;
    target.rvPrices = null;
    target.tvColor = null;

    // Each listener captured target, so removing it breaks the path from the view back to the
    // activity; the stored view references are then cleared too.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
    ivCarImageView.setOnClickListener(null);
    ivCarImageView = null;
    llyCarAddressView.setOnClickListener(null);
    llyCarAddressView = null;
    enclosureRangeView.setOnClickListener(null);
    enclosureRangeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    llyPlatformGuaranteeFeeView.setOnClickListener(null);
    llyPlatformGuaranteeFeeView = null;
  }
}
