/*
 * Binds the terms screen's four view fields by id from a root view, which is the window's decor
 * view by default, and clears them again on unbind. No click listeners are set here; the activity
 * attaches them itself in initView.
 */
package com.zenmeno.instago.termsAgreement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class TermsAgreementActivity_ViewBinding implements Unbinder {
  private TermsAgreementActivity target;

  public TermsAgreementActivity_ViewBinding(TermsAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsAgreementActivity_ViewBinding(TermsAgreementActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view is not of the
    // given class.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.privacyAgreement = Utils.findRequiredViewAsType(source, R.id.privacy_agreement, "field 'privacyAgreement'", TextView.class);
    target.sharedCarServiceTerms = Utils.findRequiredViewAsType(source, R.id.shared_car_service_terms, "field 'sharedCarServiceTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsAgreementActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvTitle = null;
    target.privacyAgreement = null;
    target.sharedCarServiceTerms = null;
  }
}
