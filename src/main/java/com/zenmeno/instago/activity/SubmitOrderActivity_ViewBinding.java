/*
 * Connects SubmitOrderActivity's view fields to the views in its layout by id, and routes taps on
 * four of those views to the activity's onViewClicked. Most fields get a plain required, typed
 * lookup. The four clickable views are fetched as a plain View first, then cast into their field,
 * kept in a private field of this binding and given a debouncing listener. unbind clears the
 * target's fields, then detaches those four listeners and drops the stored views; it throws if
 * called a second time.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private SubmitOrderActivity target;

  /**
   * The four views that received click listeners, kept only so unbind can remove those listeners
   * again.
   */
  private View viewServiceCost;
  private View viewRlServiceCost;
  private View viewServiceTotalprice;
  private View viewRlDepositCost;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it. They call through this
   * parameter, not the field, so they would still reach the activity after unbind if unbind did
   * not remove them.
   */
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, holding the raw view between lookup, cast and
    // listener registration.
    View view;
    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field, so the layout and these field types must change together.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_seat_number, "field 'tvCarSeatNumber'", TextView.class);
    target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
    target.tvBoxModel = Utils.findRequiredViewAsType(source, R.id.tv_box_model, "field 'tvBoxModel'", TextView.class);
    target.tvTakeCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_car_address, "field 'tvTakeCarAddress'", TextView.class);
    target.tvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tvLeaseTime'", TextView.class);
    target.tvDateRent = Utils.findRequiredViewAsType(source, R.id.tv_date_rent, "field 'tvDateRent'", TextView.class);
    target.tvRentTotal = Utils.findRequiredViewAsType(source, R.id.tv_rent_total, "field 'tvRentTotal'", TextView.class);
    target.tvInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_insurance_date, "field 'tvInsuranceDate'", TextView.class);
    target.tvInsuranceTotal = Utils.findRequiredViewAsType(source, R.id.tv_insurance_total, "field 'tvInsuranceTotal'", TextView.class);
    target.tvDepositDate = Utils.findRequiredViewAsType(source, R.id.tv_deposit_date, "field 'tvDepositDate'", TextView.class);
    target.tvDepositTotal = Utils.findRequiredViewAsType(source, R.id.tv_deposit_total, "field 'tvDepositTotal'", TextView.class);
    target.btnBookCarSave = Utils.findRequiredViewAsType(source, R.id.btn_book_car_save, "field 'btnBookCarSave'", Button.class);
    target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    target.tvInsuranceHour = Utils.findRequiredViewAsType(source, R.id.tv_insurance_hour, "field 'tvInsuranceHour'", TextView.class);
    target.tvInsuranceHourTotal = Utils.findRequiredViewAsType(source, R.id.tv_insurance_hour_total, "field 'tvInsuranceHourTotal'", TextView.class);
    target.rrlHourPrice = Utils.findRequiredViewAsType(source, R.id.rrl_hour_price, "field 'rrlHourPrice'", RelativeLayout.class);
    target.tvTakeCarAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_take_car_address_title, "field 'tvTakeCarAddressTitle'", TextView.class);
    // The cast checks the view's actual class, not its id prefix; here a RelativeLayout is
    // required even though the id starts with lly.
    target.llyCarAddress = Utils.findRequiredViewAsType(source, R.id.lly_car_address, "field 'llyCarAddress'", RelativeLayout.class);
    target.rllDayRent = Utils.findRequiredViewAsType(source, R.id.rll_day_rent, "field 'rllDayRent'", RelativeLayout.class);
    target.rllInsurance = Utils.findRequiredViewAsType(source, R.id.rll_insurance, "field 'rllInsurance'", RelativeLayout.class);
    target.tvTotalCostBeforeDiscount = Utils.findRequiredViewAsType(source, R.id.tv_total_cost_before_discount, "field 'tvTotalCostBeforeDiscount'", TextView.class);
    target.tvPlatformSupportFeeDescription = Utils.findRequiredViewAsType(source, R.id.tv_platform_support_fee_description, "field 'tvPlatformSupportFeeDescription'", TextView.class);
    target.tvPlatformSupportFee = Utils.findRequiredViewAsType(source, R.id.tv_platform_support_fee, "field 'tvPlatformSupportFee'", TextView.class);
    target.tvComprehensiveSupportServiceDescription = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_support_service_description, "field 'tvComprehensiveSupportServiceDescription'", TextView.class);
    target.tvComprehensiveSupportService = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_support_service, "field 'tvComprehensiveSupportService'", TextView.class);
    // The view must be an android.widget.Switch or a subclass; a SwitchCompat, which does not
    // extend it, would fail the type check.
    target.swAllguarentee = Utils.findRequiredViewAsType(source, R.id.sw_allguarentee, "field 'swAllguarentee'", Switch.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'tvCouponDescription'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvCouponElected = Utils.findRequiredViewAsType(source, R.id.tv_coupon_elected, "field 'tvCouponElected'", TextView.class);
    target.tvRentTimeDescription = Utils.findRequiredViewAsType(source, R.id.tv_rent_time_description, "field 'tvRentTimeDescription'", TextView.class);
    target.rllRentTimeDescription = Utils.findRequiredViewAsType(source, R.id.rll_rent_time_description, "field 'rllRentTimeDescription'", RelativeLayout.class);
    target.llyFeeDetails = Utils.findRequiredViewAsType(source, R.id.lly_fee_details, "field 'llyFeeDetails'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    // findRequiredView only checks that the id exists; its description names both the field and
    // onViewClicked, so the error for a missing view names both uses.
    view = Utils.findRequiredView(source, R.id.service_cost, "field 'serviceCost' and method 'onViewClicked'");
    // castView checks the class in a separate step, so the untyped view stays available for the
    // listener and the stored field.
    target.serviceCost = Utils.castView(view, R.id.service_cost, "field 'serviceCost'", TextView.class);
    viewServiceCost = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on in a task posted to the main thread. A second tap that comes before that, on this view or
    // on any other debounced view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked must tell the four sources apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service_cost, "field 'rlServiceCost' and method 'onViewClicked'");
    target.rlServiceCost = Utils.castView(view, R.id.rl_service_cost, "field 'rlServiceCost'", RelativeLayout.class);
    viewRlServiceCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRentServicePrice = Utils.findRequiredViewAsType(source, R.id.ll_rent_service_price, "field 'llRentServicePrice'", LinearLayout.class);
    target.tvRentCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_car_price, "field 'tvRentCarPrice'", TextView.class);
    target.ivServiceCostArrow = Utils.findRequiredViewAsType(source, R.id.iv_service_cost_arrow, "field 'ivServiceCostArrow'", ImageView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    // This view both shows a value and takes taps, so it is kept in the activity's field and in
    // viewServiceTotalprice.
    view = Utils.findRequiredView(source, R.id.tv_service_totalprice, "field 'tvServiceTotalprice' and method 'onViewClicked'");
    target.tvServiceTotalprice = Utils.castView(view, R.id.tv_service_totalprice, "field 'tvServiceTotalprice'", TextView.class);
    viewServiceTotalprice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPriceSong = Utils.findRequiredViewAsType(source, R.id.tv_price_song, "field 'tvPriceSong'", TextView.class);
    target.llSong = Utils.findRequiredViewAsType(source, R.id.ll_song, "field 'llSong'", LinearLayout.class);
    target.tvPriceHuan = Utils.findRequiredViewAsType(source, R.id.tv_price_huan, "field 'tvPriceHuan'", TextView.class);
    target.llHuan = Utils.findRequiredViewAsType(source, R.id.ll_huan, "field 'llHuan'", LinearLayout.class);
    // Field tvDeposit holds the RelativeLayout with id rl_deposit_cost, and its stored view is
    // named after the id, viewRlDepositCost.
    view = Utils.findRequiredView(source, R.id.rl_deposit_cost, "field 'tvDeposit' and method 'onViewClicked'");
    target.tvDeposit = Utils.castView(view, R.id.rl_deposit_cost, "field 'tvDeposit'", RelativeLayout.class);
    viewRlDepositCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled at once while the rest of the method still
    // reaches the activity.
    SubmitOrderActivity target = this.target;
    // A second unbind throws here, before it reaches the stored views that the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code reading these fields gets null and must not touch views after
    // unbinding.
    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.tvCarNumber = null;
    target.tvCarSeatNumber = null;
    target.tvOilType = null;
    target.tvBoxModel = null;
    target.tvTakeCarAddress = null;
    target.tvLeaseTime = null;
    target.tvDateRent = null;
    target.tvRentTotal = null;
    target.tvInsuranceDate = null;
    target.tvInsuranceTotal = null;
    target.tvDepositDate = null;
    target.tvDepositTotal = null;
    target.btnBookCarSave = null;
    target.tvTimeTotal = null;
    target.tvTotalCost = null;
    target.tvInsuranceHour = null;
    target.tvInsuranceHourTotal = null;
    target.rrlHourPrice = null;
    target.tvTakeCarAddressTitle = null;
    target.llyCarAddress = null;
    target.rllDayRent = null;
    target.rllInsurance = null;
    target.tvTotalCostBeforeDiscount = null;
    target.tvPlatformSupportFeeDescription = null;
    target.tvPlatformSupportFee = null;
    target.tvComprehensiveSupportServiceDescription = null;
    target.tvComprehensiveSupportService = null;
    target.swAllguarentee = null;
    target.tvCouponDescription = null;
    target.tvCoupon = null;
    target.tvRentPrice = null;
    target.tvCouponElected = null;
    target.tvRentTimeDescription = null;
    target.rllRentTimeDescription = null;
    target.llyFeeDetails = null;
    target.tvLeftText = null;
    target.serviceCost = null;
    target.rlServiceCost = null;
    target.llRentServicePrice = null;
    target.tvRentCarPrice = null;
    target.ivServiceCostArrow = null;
    target.tvServiceType = null;
    target.tvServiceTotalprice = null;
    target.tvPriceSong = null;
    target.llSong = null;
    target.tvPriceHuan = null;
    target.llHuan = null;
    target.tvDeposit = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // here; removing them also drops the listeners' hold on the activity.
    viewServiceCost.setOnClickListener(null);
    viewServiceCost = null;
    viewRlServiceCost.setOnClickListener(null);
    viewRlServiceCost = null;
    viewServiceTotalprice.setOnClickListener(null);
    viewServiceTotalprice = null;
    viewRlDepositCost.setOnClickListener(null);
    viewRlDepositCost = null;
  }
}
