/*
 * Connects each view field of PaySuccessActivity to its layout id. ButterKnife.bind(this) in that
 * activity finds this class by its name. findRequiredViewAsType throws IllegalStateException
 * naming the field when an id is absent or the view has another type. unbind clears the same
 * fields and drops the activity reference, so the views are not held after unbinding.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run or every lookup
   * fails.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment below reads its id from source; the description string is used only in the
   * exception message.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tvShareTitle, "field 'tvShareTitle'", TextView.class);
    target.tvQrCodeHint = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_hint, "field 'tvQrCodeHint'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.tvSaveQrCode = Utils.findRequiredViewAsType(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode'", TextView.class);
    target.tvQuickAdd = Utils.findRequiredViewAsType(source, R.id.tv_quick_add, "field 'tvQuickAdd'", TextView.class);
    target.tvTOBy = Utils.findRequiredViewAsType(source, R.id.tv_to_by, "field 'tvTOBy'", TextView.class);
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rlInsurance, "field 'rlInsurance'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind fails at the check above instead of running
    // again.
    this.target = null;

    target.tvAmount = null;
    target.tvSuccess = null;
    target.tvTake = null;
    target.tvShare = null;
    target.rlCoupon = null;
    target.tv_coupon_title = null;
    target.tv_remark = null;
    target.tvShareTitle = null;
    target.tvQrCodeHint = null;
    target.imgQrCode = null;
    target.tvSaveQrCode = null;
    target.tvQuickAdd = null;
    target.tvTOBy = null;
    target.rlInsurance = null;
  }
}
