/*
 * Binds the views of a charge-details screen into fields of ChargeDetailsActivity, and later
 * clears them. The one-argument constructor passes the activity's window decor view to the
 * two-argument constructor, which looks up each view by ID in that root, casts it to the field's
 * widget type and assigns it to the field. Only the str_liq view gets a click listener, which
 * forwards clicks to target.onViewClicked. That view is also kept in strLiqView so unbind can
 * detach the listener. Each instance can be unbound once: unbind nulls the target and each bound
 * field, and a second call throws IllegalStateException.
 */
package com.zenmeno.instago.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Implements Butter Knife's Unbinder, so the caller can keep the instance and call unbind when the
 * activity is torn down. Field assignments go straight into the activity's fields, so those fields
 * must not be private in ChargeDetailsActivity.
 */
public class ChargeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It stays non-null from construction until unbind,
   * and unbind uses its null state to detect a repeated call.
   */
  private ChargeDetailsActivity target;

  /**
   * Keeps the only view that had a listener attached. unbind needs it to remove that listener
   * after the activity's fields are already null.
   */
  private View strLiqView;

  /**
   * Convenience entry for binding against the whole window. getDecorView includes the content set
   * by setContentView, so this must run after the layout is inflated, or each required lookup
   * below fails.
   */
  public ChargeDetailsActivity_ViewBinding(ChargeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup against source rather than the activity, so the same code works for any
   * root view that contains these IDs. Order matters only in one respect: each lookup throws on
   * the first missing ID, leaving earlier fields assigned and later ones untouched.
   */
  public ChargeDetailsActivity_ViewBinding(final ChargeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is absent from source or the
    // view is not of the given class. The quoted field description is placed in that error message
    // to name which binding failed.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvOrderTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_order_total_cost, "field 'tvOrderTotalCost'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.rlRefundedAmount = Utils.findRequiredViewAsType(source, R.id.rl_refunded_amount, "field 'rlRefundedAmount'", RelativeLayout.class);
    // The field topTvRefundAmount is bound to the resource ID tvRefundAmountTotal, which is a
    // different ID from tv_refund_amount_total. That second ID fills the separate field
    // tvRefundAmountTotal further down, so the two similarly named fields refer to distinct views.
    target.topTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tvRefundAmountTotal, "field 'topTvRefundAmount'", TextView.class);
    target.rlAmountDue = Utils.findRequiredViewAsType(source, R.id.rl_amount_due, "field 'rlAmountDue'", RelativeLayout.class);
    target.rlPaymentAmount = Utils.findRequiredViewAsType(source, R.id.rl_payment_amount, "field 'rlPaymentAmount'", RelativeLayout.class);
    target.tvAmountDue = Utils.findRequiredViewAsType(source, R.id.tv_amount_due, "field 'tvAmountDue'", TextView.class);
    target.tvDateRent = Utils.findRequiredViewAsType(source, R.id.tv_date_rent, "field 'tvDateRent'", TextView.class);
    target.tvRentTotal = Utils.findRequiredViewAsType(source, R.id.tv_rent_total, "field 'tvRentTotal'", TextView.class);
    target.tvPlatformGuaranteeFee = Utils.findRequiredViewAsType(source, R.id.tv_platform_guarantee_fee, "field 'tvPlatformGuaranteeFee'", TextView.class);
    target.tvPlatformGuaranteeFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_platform_guarantee_fee_total, "field 'tvPlatformGuaranteeFeeTotal'", TextView.class);
    target.tvComprehensiveSupportService = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_support_service, "field 'tvComprehensiveSupportService'", TextView.class);
    target.tvComprehensiveSupportServiceTotal = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_support_service_total, "field 'tvComprehensiveSupportServiceTotal'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponTotal = Utils.findRequiredViewAsType(source, R.id.tv_coupon_total, "field 'tvCouponTotal'", TextView.class);
    target.tvVehicleDepositTotal = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_deposit_total, "field 'tvVehicleDepositTotal'", TextView.class);
    target.tvIllegalDepositTotal = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_total, "field 'tvIllegalDepositTotal'", TextView.class);
    target.tvDeductibleAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_deductible_amount_total, "field 'tvDeductibleAmountTotal'", TextView.class);
    // One of several ListView bindings (deductions, deposit deductions, arrears, refunds,
    // liquidated details, top amounts). Only the view is bound here; adapters and item contents
    // are left to the activity.
    target.lvDeductibleAmount = Utils.findRequiredViewAsType(source, R.id.lv_deductible_amount, "field 'lvDeductibleAmount'", ListView.class);
    target.tvActualDeductionAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_actual_deduction_amount_total, "field 'tvActualDeductionAmountTotal'", TextView.class);
    target.tvRefundedAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_refunded_amount_total, "field 'tvRefundedAmountTotal'", TextView.class);
    target.tvRefundTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_refund_time_total, "field 'tvRefundTimeTotal'", TextView.class);
    target.tvPaymentAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_total, "field 'tvPaymentAmountTotal'", TextView.class);
    target.tvIllegalDepositDeductibleAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_deductible_amount_total, "field 'tvIllegalDepositDeductibleAmountTotal'", TextView.class);
    target.lvDeductibleAmountDeposit = Utils.findRequiredViewAsType(source, R.id.lv_deductible_amount_deposit, "field 'lvDeductibleAmountDeposit'", ListView.class);
    target.tvIllegalDepositActualDeductionAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_actual_deduction_amount_total, "field 'tvIllegalDepositActualDeductionAmountTotal'", TextView.class);
    target.rlActualDeduction = Utils.findRequiredViewAsType(source, R.id.rl_actual_deduction, "field 'rlActualDeduction'", RelativeLayout.class);
    target.tvIllegalDepositRefundedAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_refunded_amount_total, "field 'tvIllegalDepositRefundedAmountTotal'", TextView.class);
    target.tvIllegalDepositRefundTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_refund_time_total, "field 'tvIllegalDepositRefundTimeTotal'", TextView.class);
    target.tvIllegalDepositPaymentAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_payment_amount_total, "field 'tvIllegalDepositPaymentAmountTotal'", TextView.class);
    target.tvPayingArrearsVehicleTotal = Utils.findRequiredViewAsType(source, R.id.tv_paying_arrears_vehicle_total, "field 'tvPayingArrearsVehicleTotal'", TextView.class);
    target.lvPayingArrearsVehicle = Utils.findRequiredViewAsType(source, R.id.lv_paying_arrears_vehicle, "field 'lvPayingArrearsVehicle'", ListView.class);
    target.tvPayingArrearsTotal = Utils.findRequiredViewAsType(source, R.id.tv_paying_arrears_total, "field 'tvPayingArrearsTotal'", TextView.class);
    target.lvPayingArrears = Utils.findRequiredViewAsType(source, R.id.lv_paying_arrears, "field 'lvPayingArrears'", ListView.class);
    target.rlPlatformSupportFee = Utils.findRequiredViewAsType(source, R.id.rl_platform_support_fee, "field 'rlPlatformSupportFee'", RelativeLayout.class);
    target.rlComprehensiveSupportService = Utils.findRequiredViewAsType(source, R.id.rl_comprehensive_support_service, "field 'rlComprehensiveSupportService'", RelativeLayout.class);
    target.rlCouponFee = Utils.findRequiredViewAsType(source, R.id.rl_coupon_fee, "field 'rlCouponFee'", RelativeLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llVehicleDepositDetails = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_deposit_details, "field 'llVehicleDepositDetails'", LinearLayout.class);
    target.llBreakingDepositDetails = Utils.findRequiredViewAsType(source, R.id.ll_breaking_deposit_details, "field 'llBreakingDepositDetails'", LinearLayout.class);
    target.tvIllegalDepositRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_refund_time, "field 'tvIllegalDepositRefundTime'", TextView.class);
    target.llPayArrearsRecord = Utils.findRequiredViewAsType(source, R.id.ll_pay_arrears_record, "field 'llPayArrearsRecord'", LinearLayout.class);
    target.rllDepositPayment = Utils.findRequiredViewAsType(source, R.id.rll_deposit_payment, "field 'rllDepositPayment'", RelativeLayout.class);
    target.rllSeparationIllegalDeposit = Utils.findRequiredViewAsType(source, R.id.rll_separation_illegal_deposit, "field 'rllSeparationIllegalDeposit'", RelativeLayout.class);
    target.rllPayingArrearsVehicle = Utils.findRequiredViewAsType(source, R.id.rll_paying_arrears_vehicle, "field 'rllPayingArrearsVehicle'", RelativeLayout.class);
    target.rllPayingArrears = Utils.findRequiredViewAsType(source, R.id.rll_paying_arrears, "field 'rllPayingArrears'", RelativeLayout.class);
    target.tvEstimatedRefundTimeVehicleDeposit = Utils.findRequiredViewAsType(source, R.id.tv_estimated_refund_time_vehicle_deposit, "field 'tvEstimatedRefundTimeVehicleDeposit'", TextView.class);
    target.tvEstimatedRefundTimeVehicleDepositTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_refund_time_vehicle_deposit_time, "field 'tvEstimatedRefundTimeVehicleDepositTime'", TextView.class);
    target.tvVehicleViolationDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_violation_deposit_title, "field 'tvVehicleViolationDepositTitle'", TextView.class);
    target.tvVehicleViolationDepositTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_violation_deposit_time, "field 'tvVehicleViolationDepositTime'", TextView.class);
    target.rllVehicleDeposit = Utils.findRequiredViewAsType(source, R.id.rll_vehicle_deposit, "field 'rllVehicleDeposit'", RelativeLayout.class);
    target.rllVehicleViolationDeposit = Utils.findRequiredViewAsType(source, R.id.rll_vehicle_violation_deposit, "field 'rllVehicleViolationDeposit'", RelativeLayout.class);
    target.tvRefundAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_total, "field 'tvRefundAmountTotal'", TextView.class);
    target.lvRefundDetails = Utils.findRequiredViewAsType(source, R.id.lv_refund_details, "field 'lvRefundDetails'", ListView.class);
    target.tvReasonForReturn = Utils.findRequiredViewAsType(source, R.id.tv_reason_for_return, "field 'tvReasonForReturn'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_coupon_status, "field 'tvRefundCouponStatus'", TextView.class);
    target.llRefundDetails = Utils.findRequiredViewAsType(source, R.id.ll_refund_details, "field 'llRefundDetails'", LinearLayout.class);
    target.tvVehicleViolationDeposit = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_violation_deposit, "field 'tvVehicleViolationDeposit'", TextView.class);
    target.rllRefundCoupon = Utils.findRequiredViewAsType(source, R.id.rll_refund_coupon, "field 'rllRefundCoupon'", RelativeLayout.class);
    target.tvVehicleDeposit = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_deposit, "field 'tvVehicleDeposit'", TextView.class);
    target.tvDeductibleAmount = Utils.findRequiredViewAsType(source, R.id.tv_deductible_amount, "field 'tvDeductibleAmount'", TextView.class);
    target.tvActualDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_deduction_amount, "field 'tvActualDeductionAmount'", TextView.class);
    target.rlActualDeductionAmount = Utils.findRequiredViewAsType(source, R.id.rl_actual_deduction_amount, "field 'rlActualDeductionAmount'", RelativeLayout.class);
    target.tvRefundedAmount = Utils.findRequiredViewAsType(source, R.id.tv_refunded_amount, "field 'tvRefundedAmount'", TextView.class);
    target.tvDepositPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_payment_amount, "field 'tvDepositPaymentAmount'", TextView.class);
    target.tvIllegalDepositDeductibleAmount = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_deductible_amount, "field 'tvIllegalDepositDeductibleAmount'", TextView.class);
    target.tvIllegalDepositActualDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_actual_deduction_amount, "field 'tvIllegalDepositActualDeductionAmount'", TextView.class);
    target.tvIllegalDepositRefundedAmount = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_refunded_amount, "field 'tvIllegalDepositRefundedAmount'", TextView.class);
    target.tvIllegalDepositPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_illegal_deposit_payment_amount, "field 'tvIllegalDepositPaymentAmount'", TextView.class);
    // The lookup is split into findRequiredView plus castView because this one view both fills a
    // field and receives a click handler. The description mentions both uses so a missing ID
    // reports each of them.
    View view = Utils.findRequiredView(source, R.id.str_liq, "field 'tvStrLiq' and method 'onViewClicked'");
    // castView throws if the view found for str_liq is not a TextView. In that case no listener is
    // attached, and strLiqView stays null.
    target.tvStrLiq = Utils.castView(view, R.id.str_liq, "field 'tvStrLiq'", TextView.class);
    // Stored before the listener is set, so a successful bind always leaves strLiqView non-null
    // for unbind to clear.
    strLiqView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable is
    // posted to the main thread, so a rapid double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so onViewClicked can tell which view fired. The target
        // parameter is final because this anonymous class captures it, which also makes the
        // listener hold a reference to the activity.
        target.onViewClicked(clicked);
      }
    });
    target.tvLiqAmount = Utils.findRequiredViewAsType(source, R.id.tv_liq_amount, "field 'tvLiqAmount'", TextView.class);
    // The field name rlLiqAmount and the ID rl_liquidated differ, so searches for one will not
    // find the other.
    target.rlLiqAmount = Utils.findRequiredViewAsType(source, R.id.rl_liquidated, "field 'rlLiqAmount'", RelativeLayout.class);
    target.lvLiqDetails = Utils.findRequiredViewAsType(source, R.id.lv_liq_details, "field 'lvLiqDetails'", ListView.class);
    target.lvTopAmount = Utils.findRequiredViewAsType(source, R.id.lv_top_amount, "field 'lvTopAmount'", ListView.class);
    // This field keeps the underscore style of its resource ID, unlike the camel-case fields
    // around it. Renaming it in the activity requires the same change here and in unbind.
    target.rl_deductible_amount = Utils.findRequiredViewAsType(source, R.id.rl_deductible_amount, "field 'rl_deductible_amount'", RelativeLayout.class);
    // The pickup-detail group is bound last, so a layout lacking any of these IDs fails only after
    // everything above has already been assigned.
    target.rlDetailPickup = Utils.findRequiredViewAsType(source, R.id.rl_detail_pickup, "field 'rlDetailPickup'", RelativeLayout.class);
    target.tvDetailPickupName = Utils.findRequiredViewAsType(source, R.id.tv_detail_pickup_name, "field 'tvDetailPickupName'", TextView.class);
    target.tvDetailPickupAmtdetail = Utils.findRequiredViewAsType(source, R.id.tv_detail_pickup_amtdetail, "field 'tvDetailPickupAmtdetail'", TextView.class);
    target.tvDetailPickupAmt = Utils.findRequiredViewAsType(source, R.id.tv_detail_pickup_amt, "field 'tvDetailPickupAmt'", TextView.class);
  }

  /**
   * Releases the bindings. After this call, any code in the activity that reads these fields gets
   * null, so callbacks arriving after teardown must check them before use.
   */
  @Override
  public void unbind() {
    // Copies the target into a local first, so the instance field can be nulled before the
    // per-field clearing runs.
    ChargeDetailsActivity target = this.target;
    // Guards against double unbinding. The second call sees the field already nulled at the next
    // step and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so even if a later step throws, this Unbinder counts
    // as spent and will not touch the activity again.
    this.target = null;

    // Clears the fields in the same order they were assigned. Any field added to the constructor
    // needs a matching line here, or the activity keeps a live view reference after unbind.
    target.llImageBack = null;
    target.tvTitle = null;
    target.llTop = null;
    target.tvOrderTotalCost = null;
    target.tvPaymentAmount = null;
    target.rlRefundedAmount = null;
    target.topTvRefundAmount = null;
    target.rlAmountDue = null;
    target.rlPaymentAmount = null;
    target.tvAmountDue = null;
    target.tvDateRent = null;
    target.tvRentTotal = null;
    target.tvPlatformGuaranteeFee = null;
    target.tvPlatformGuaranteeFeeTotal = null;
    target.tvComprehensiveSupportService = null;
    target.tvComprehensiveSupportServiceTotal = null;
    target.tvCoupon = null;
    target.tvCouponTotal = null;
    target.tvVehicleDepositTotal = null;
    target.tvIllegalDepositTotal = null;
    target.tvDeductibleAmountTotal = null;
    target.lvDeductibleAmount = null;
    target.tvActualDeductionAmountTotal = null;
    target.tvRefundedAmountTotal = null;
    target.tvRefundTimeTotal = null;
    target.tvPaymentAmountTotal = null;
    target.tvIllegalDepositDeductibleAmountTotal = null;
    target.lvDeductibleAmountDeposit = null;
    target.tvIllegalDepositActualDeductionAmountTotal = null;
    target.rlActualDeduction = null;
    target.tvIllegalDepositRefundedAmountTotal = null;
    target.tvIllegalDepositRefundTimeTotal = null;
    target.tvIllegalDepositPaymentAmountTotal = null;
    target.tvPayingArrearsVehicleTotal = null;
    target.lvPayingArrearsVehicle = null;
    target.tvPayingArrearsTotal = null;
    target.lvPayingArrears = null;
    target.rlPlatformSupportFee = null;
    target.rlComprehensiveSupportService = null;
    target.rlCouponFee = null;
    target.tvRefundTime = null;
    target.llVehicleDepositDetails = null;
    target.llBreakingDepositDetails = null;
    target.tvIllegalDepositRefundTime = null;
    target.llPayArrearsRecord = null;
    target.rllDepositPayment = null;
    target.rllSeparationIllegalDeposit = null;
    target.rllPayingArrearsVehicle = null;
    target.rllPayingArrears = null;
    target.tvEstimatedRefundTimeVehicleDeposit = null;
    target.tvEstimatedRefundTimeVehicleDepositTime = null;
    target.tvVehicleViolationDepositTitle = null;
    target.tvVehicleViolationDepositTime = null;
    target.rllVehicleDeposit = null;
    target.rllVehicleViolationDeposit = null;
    target.tvRefundAmountTotal = null;
    target.lvRefundDetails = null;
    target.tvReasonForReturn = null;
    target.tvRefundStatus = null;
    target.tvRefundCouponStatus = null;
    target.llRefundDetails = null;
    target.tvVehicleViolationDeposit = null;
    target.rllRefundCoupon = null;
    target.tvVehicleDeposit = null;
    target.tvDeductibleAmount = null;
    target.tvActualDeductionAmount = null;
    target.rlActualDeductionAmount = null;
    target.tvRefundedAmount = null;
    target.tvDepositPaymentAmount = null;
    target.tvIllegalDepositDeductibleAmount = null;
    target.tvIllegalDepositActualDeductionAmount = null;
    target.tvIllegalDepositRefundedAmount = null;
    target.tvIllegalDepositPaymentAmount = null;
    // tvStrLiq is nulled together with the other fields. Its listener is handled separately below
    // through strLiqView, because nulling the field does not detach anything from the view.
    target.tvStrLiq = null;
    target.tvLiqAmount = null;
    target.rlLiqAmount = null;
    target.lvLiqDetails = null;
    target.lvTopAmount = null;
    target.rl_deductible_amount = null;
    target.rlDetailPickup = null;
    target.tvDetailPickupName = null;
    target.tvDetailPickupAmtdetail = null;
    target.tvDetailPickupAmt = null;

    // Removing the listener breaks the link from the view back to the activity that the anonymous
    // listener holds through target. Without it, a view that outlives the activity would keep the
    // activity reachable.
    strLiqView.setOnClickListener(null);
    // Dropping the reference lets this Unbinder hold no views after unbind, matching the nulled
    // target above.
    strLiqView = null;
  }
}
