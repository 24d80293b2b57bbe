/*
 * Connects RenewalPriceActivity's view fields and its pay-button click to the layout, and clears
 * them again. The one-argument constructor searches the activity window's decor view. Each lookup
 * is required, so a missing id or a view of another type fails the binding. The pay button gets a
 * debounced listener that calls onViewClick, and unbind drops the target, every field and that
 * listener.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class RenewalPriceActivity_ViewBinding implements Unbinder {
  private RenewalPriceActivity target;

  public RenewalPriceActivity_ViewBinding(RenewalPriceActivity target) {
    // Searches the whole window, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RenewalPriceActivity_ViewBinding(final RenewalPriceActivity target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tvTotalDay, "field 'tvTotalDay'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tvRent, "field 'tvRent'", EditText.class);
    target.tvRentUnit = Utils.findRequiredViewAsType(source, R.id.tvRentUnit, "field 'tvRentUnit'", TextView.class);
    target.tvPlatformGuaranteeDaily = Utils.findRequiredViewAsType(source, R.id.tvPlatformGuaranteeDaily, "field 'tvPlatformGuaranteeDaily'", TextView.class);
    target.tvPlatformGuarantee = Utils.findRequiredViewAsType(source, R.id.tvPlatformGuarantee, "field 'tvPlatformGuarantee'", TextView.class);
    target.tvAllGuaranteeDaily = Utils.findRequiredViewAsType(source, R.id.tvAllGuaranteeDaily, "field 'tvAllGuaranteeDaily'", TextView.class);
    target.tvAllGuarantee = Utils.findRequiredViewAsType(source, R.id.tvAllGuarantee, "field 'tvAllGuarantee'", TextView.class);
    target.tvNightFeeDaily = Utils.findRequiredViewAsType(source, R.id.tvNightFeeDaily, "field 'tvNightFeeDaily'", TextView.class);
    target.tvNightFee = Utils.findRequiredViewAsType(source, R.id.tvNightFee, "field 'tvNightFee'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", TextView.class);
    // The button view is looked up once and kept in btnToPayView, because unbind must still reach
    // it after target.btnToPay has been nulled.
    View view = Utils.findRequiredView(source, R.id.btnToPay, "field 'btnToPay' and method 'onViewClick'");
    target.btnToPay = Utils.castView(view, R.id.btnToPay, "field 'btnToPay'", Button.class);
    btnToPayView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RenewalPriceActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvTotalTime = null;
    target.tvEndTime = null;
    target.tvTotalDay = null;
    target.tvRent = null;
    target.tvRentUnit = null;
    target.tvPlatformGuaranteeDaily = null;
    target.tvPlatformGuarantee = null;
    target.tvAllGuaranteeDaily = null;
    target.tvAllGuarantee = null;
    target.tvNightFeeDaily = null;
    target.tvNightFee = null;
    target.tvTotalFee = null;
    target.btnToPay = null;

    // Removing the listener stops a late click from reaching onViewClick on the released activity.
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
  }

  private View btnToPayView;
}
