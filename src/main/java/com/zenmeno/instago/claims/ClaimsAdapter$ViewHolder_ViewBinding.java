/*
 * Connects one claim row's views to a ClaimsAdapter.ViewHolder. The constructor finds each view by
 * id in the row and stores it in the holder, failing with a message that names the field when a
 * view is missing or has the wrong type. The refine-photo button also gets a debouncing click
 * listener that forwards to the holder's onViewClicked. unbind reverses this by clearing every
 * holder field and the listener, and it may be called only once.
 */
package com.zenmeno.instago.claims;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class ClaimsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-cleared marker.
   */
  private ClaimsAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still remove the click listener after the holder's refinePhoto
   * field has been cleared.
   */
  private View refinePhotoView;

  public ClaimsAdapter$ViewHolder_ViewBinding(final ClaimsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.claimsNumber = Utils.findRequiredViewAsType(source, R.id.claims_number, "field 'claimsNumber'", TextView.class);
    target.claimsTimeSatrt = Utils.findRequiredViewAsType(source, R.id.claims_time_satrt, "field 'claimsTimeSatrt'", TextView.class);
    target.claimsStatus = Utils.findRequiredViewAsType(source, R.id.claims_status, "field 'claimsStatus'", TextView.class);
    target.claimsMoney = Utils.findRequiredViewAsType(source, R.id.claims_money, "field 'claimsMoney'", TextView.class);
    target.claimsPhoneCreater = Utils.findRequiredViewAsType(source, R.id.claims_phone_creater, "field 'claimsPhoneCreater'", TextView.class);
    target.claimsLocation = Utils.findRequiredViewAsType(source, R.id.claims_location, "field 'claimsLocation'", TextView.class);
    target.claimsPic_me = Utils.findRequiredViewAsType(source, R.id.claims_pic_meUpload, "field 'claimsPic_me'", TextView.class);
    target.claimsPic_another = Utils.findRequiredViewAsType(source, R.id.claims_pic_anotherUpload, "field 'claimsPic_another'", TextView.class);
    target.claimsPic_plat = Utils.findRequiredViewAsType(source, R.id.claims_platUpload, "field 'claimsPic_plat'", TextView.class);
    target.claims_pic_anotherUpload_text = Utils.findRequiredViewAsType(source, R.id.claims_pic_anotherUpload_text, "field 'claims_pic_anotherUpload_text'", TextView.class);
    // Looked up first as a plain View, so the same reference can be cast into the field, stored
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.refine_photo, "field 'refinePhoto' and method 'onViewClicked'");
    target.refinePhoto = Utils.castView(view, R.id.refine_photo, "field 'refinePhoto'", Button.class);
    refinePhotoView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_meupload = Utils.findRequiredViewAsType(source, R.id.ll_claims_pic_meupload, "field 'll_meupload'", LinearLayout.class);
    target.ll_anotherupload = Utils.findRequiredViewAsType(source, R.id.ll_claims_pic_anotherUpload, "field 'll_anotherupload'", LinearLayout.class);
    target.ll_platupload = Utils.findRequiredViewAsType(source, R.id.ll_claims_pic_platUpload, "field 'll_platupload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClaimsAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claimsNumber = null;
    target.claimsTimeSatrt = null;
    target.claimsStatus = null;
    target.claimsMoney = null;
    target.claimsPhoneCreater = null;
    target.claimsLocation = null;
    target.claimsPic_me = null;
    target.claimsPic_another = null;
    target.claimsPic_plat = null;
    target.claims_pic_anotherUpload_text = null;
    target.refinePhoto = null;
    target.ll_meupload = null;
    target.ll_anotherupload = null;
    target.ll_platupload = null;

    // The holder field is already null at this point, so the saved reference is the only way left
    // to detach the listener.
    refinePhotoView.setOnClickListener(null);
    refinePhotoView = null;
  }
}
