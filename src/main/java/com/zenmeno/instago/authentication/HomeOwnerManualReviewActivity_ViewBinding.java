/*
 * Binds HomeOwnerManualReviewActivity's @BindView fields to the views found under a source view,
 * using ButterKnife's Utils. Each lookup throws if its id is missing or its view has another type.
 * Unlike the face-check binding, it attaches no listeners, because the activity registers its own
 * click handlers. unbind nulls the same fields once and throws if called again.
 */
package com.zenmeno.instago.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class HomeOwnerManualReviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as released.
   */
  private HomeOwnerManualReviewActivity target;

  @UiThread
  public HomeOwnerManualReviewActivity_ViewBinding(HomeOwnerManualReviewActivity target) {
    // Searches the whole window decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeOwnerManualReviewActivity_ViewBinding(HomeOwnerManualReviewActivity target,
      View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.idCardFace = Utils.findRequiredViewAsType(source, R.id.id_card_face, "field 'idCardFace'", ImageView.class);
    target.delPic1 = Utils.findRequiredViewAsType(source, R.id.del_pic1, "field 'delPic1'", ImageView.class);
    target.idCardBack = Utils.findRequiredViewAsType(source, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
    target.delPic2 = Utils.findRequiredViewAsType(source, R.id.del_pic2, "field 'delPic2'", ImageView.class);
    target.delPic3 = Utils.findRequiredViewAsType(source, R.id.del_pic3, "field 'delPic3'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.idCardInhand = Utils.findRequiredViewAsType(source, R.id.id_card_inhand, "field 'idCardInhand'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOwnerManualReviewActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped. Listeners the activity set on these views stay
    // attached.
    target.llImageBack = null;
    target.tvTitle = null;
    target.idCardFace = null;
    target.delPic1 = null;
    target.idCardBack = null;
    target.delPic2 = null;
    target.delPic3 = null;
    target.tvLeftText = null;
    target.btnNext = null;
    target.idCardInhand = null;
    target.tvHint = null;
  }
}
