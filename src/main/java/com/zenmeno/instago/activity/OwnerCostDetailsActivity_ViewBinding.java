/*
 * Connects OwnerCostDetailsActivity's @BindView fields to the views under a root view, and sends
 * clicks on the back area and on the right icon to onViewClick. The constructor looks up and casts
 * each id and fails at once if one is absent or of the wrong type. unbind reverses this by setting
 * every field to null and removing both click listeners. A binding can be cleared once, after
 * which target is null and a second unbind throws.
 */
package com.zenmeno.instago.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Implements ButterKnife's Unbinder, so the object returned by ButterKnife.bind can release the
 * views later.
 */
public class OwnerCostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value is what marks the binding as
   * cleared.
   */
  private OwnerCostDetailsActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been set to null.
   */
  private View llImageBackView;

  private View ivRightView;

  @UiThread
  public OwnerCostDetailsActivity_ViewBinding(OwnerCostDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerCostDetailsActivity_ViewBinding(final OwnerCostDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // not found. The same view is then cast, assigned and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClick'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a rapid repeat does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step. A view of another class
    // throws instead of being assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvIdDepositFreeze = Utils.findRequiredViewAsType(source, R.id.tv_id_deposit_freeze, "field 'tvIdDepositFreeze'", TextView.class);
    target.tvVehicleDeposit = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_deposit, "field 'tvVehicleDeposit'", TextView.class);
    target.tvDateRent = Utils.findRequiredViewAsType(source, R.id.tv_date_rent, "field 'tvDateRent'", TextView.class);
    target.tvRentTotal = Utils.findRequiredViewAsType(source, R.id.tv_rent_total, "field 'tvRentTotal'", TextView.class);
    target.tvFeesDate = Utils.findRequiredViewAsType(source, R.id.tv_fees_date, "field 'tvFeesDate'", TextView.class);
    target.tvFeesTotal = Utils.findRequiredViewAsType(source, R.id.tv_fees_total, "field 'tvFeesTotal'", TextView.class);
    target.tvReturnFeesDate = Utils.findRequiredViewAsType(source, R.id.tv_return_fees_date, "field 'tvReturnFeesDate'", TextView.class);
    target.tvReturnFeesTotal = Utils.findRequiredViewAsType(source, R.id.tv_return_fees_total, "field 'tvReturnFeesTotal'", TextView.class);
    target.tvRealIncome = Utils.findRequiredViewAsType(source, R.id.tv_real_income, "field 'tvRealIncome'", TextView.class);
    target.rllFees = Utils.findRequiredViewAsType(source, R.id.rll_fees, "field 'rllFees'", LinearLayout.class);
    target.rllFeesReturn = Utils.findRequiredViewAsType(source, R.id.rll_fees_return, "field 'rllFeesReturn'", LinearLayout.class);
    target.tvInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_Insurance_date, "field 'tvInsuranceDate'", TextView.class);
    target.tvInsuranceTotal = Utils.findRequiredViewAsType(source, R.id.tv_Insurance_total, "field 'tvInsuranceTotal'", TextView.class);
    target.rllInsurance = Utils.findRequiredViewAsType(source, R.id.rll_Insurance, "field 'rllInsurance'", LinearLayout.class);
    target.lvSubAccount = Utils.findRequiredViewAsType(source, R.id.lv_sub_account, "field 'lvSubAccount'", RecyclerView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.tvLiquidateAmount = Utils.findRequiredViewAsType(source, R.id.tv_liquidate_amount, "field 'tvLiquidateAmount'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_gettime, "field 'tvGetTime'", TextView.class);
    target.strGetTime = Utils.findRequiredViewAsType(source, R.id.str_gettime, "field 'strGetTime'", TextView.class);
    target.rlFeesReturn = Utils.findRequiredViewAsType(source, R.id.rl_fees_return, "field 'rlFeesReturn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerCostDetailsActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds views from its released
    // layout.
    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.tvIdDepositFreeze = null;
    target.tvVehicleDeposit = null;
    target.tvDateRent = null;
    target.tvRentTotal = null;
    target.tvFeesDate = null;
    target.tvFeesTotal = null;
    target.tvReturnFeesDate = null;
    target.tvReturnFeesTotal = null;
    target.tvRealIncome = null;
    target.rllFees = null;
    target.rllFeesReturn = null;
    target.tvInsuranceDate = null;
    target.tvInsuranceTotal = null;
    target.rllInsurance = null;
    target.lvSubAccount = null;
    target.tvCancelTime = null;
    target.tvCancelReason = null;
    target.tvLiquidateAmount = null;
    target.tvGetTime = null;
    target.strGetTime = null;
    target.rlFeesReturn = null;

    // Listeners are removed through the kept view references, because the matching target fields
    // were set to null above.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
