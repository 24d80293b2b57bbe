/*
 * Binds the activity's annotated view fields by looking up each id under a root view and assigning
 * the typed view to the matching field. The constructor fills every field, and unbind clears them
 * once.
 */
package com.zenmeno.instago.car.rentalManage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class RentalCarServerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RentalCarServerActivity target;

  public RentalCarServerActivity_ViewBinding(RentalCarServerActivity target) {
    // With no root given, the lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RentalCarServerActivity_ViewBinding(RentalCarServerActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switcher'", Switch.class);
    target.rlAdded1 = Utils.findRequiredViewAsType(source, R.id.rl_added1, "field 'rlAdded1'", RelativeLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rlServe1 = Utils.findRequiredViewAsType(source, R.id.rl_serve1, "field 'rlServe1'", RelativeLayout.class);
    target.rlServe2 = Utils.findRequiredViewAsType(source, R.id.rl_serve2, "field 'rlServe2'", RelativeLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    RentalCarServerActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvLeftText = null;
    target.switcher = null;
    target.rlAdded1 = null;
    target.etPrice = null;
    target.rlServe1 = null;
    target.rlServe2 = null;
    target.tv_tip = null;
  }
}
