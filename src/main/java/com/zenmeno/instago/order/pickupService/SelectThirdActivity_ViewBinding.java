/*
 * Butter Knife view binding for SelectThirdActivity. The constructor finds each required view
 * under the source root, casts it, and stores it in the activity's fields. The back container and
 * the confirm button both get debouncing click listeners that call the same onViewClicked, so that
 * method must tell them apart by view id. Those two views are also kept here so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.zenmeno.instago.order.pickupService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SelectThirdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SelectThirdActivity target;

  /**
   * This field and viewBnConfirm exist only so unbind can remove the click listeners from the back
   * view and the confirm button.
   */
  private View viewLlImageBack;

  private View viewBnConfirm;

  @UiThread
  public SelectThirdActivity_ViewBinding(SelectThirdActivity target) {
    // The window's decor view is the lookup root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectThirdActivity_ViewBinding(final SelectThirdActivity target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.logo1 = Utils.findRequiredViewAsType(source, R.id.logo1, "field 'logo1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.rlThird1 = Utils.findRequiredViewAsType(source, R.id.rl_third1, "field 'rlThird1'", RelativeLayout.class);
    // The view is found as a plain View first so the same reference can be cast into the field and
    // also receive the listener. The description string appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    viewLlImageBack = view;
    // DebouncingOnClickListener drops further clicks until the main loop has moved on, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ckThird = Utils.findRequiredViewAsType(source, R.id.ck_third, "field 'ckThird'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bn_confirm, "field 'bnConfirm' and method 'onViewClicked'");
    target.bnConfirm = Utils.castView(view, R.id.bn_confirm, "field 'bnConfirm'", Button.class);
    viewBnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThirdActivity target = this.target;
    // A second unbind fails here instead of clearing the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.tip1 = null;
    target.tip2 = null;
    target.logo1 = null;
    target.tvName1 = null;
    target.tvSlogan = null;
    target.tvPrice1 = null;
    target.rlThird1 = null;
    target.llImageBack = null;
    target.ckThird = null;
    target.bnConfirm = null;

    viewLlImageBack.setOnClickListener(null);
    viewLlImageBack = null;
    viewBnConfirm.setOnClickListener(null);
    viewBnConfirm = null;
  }
}
