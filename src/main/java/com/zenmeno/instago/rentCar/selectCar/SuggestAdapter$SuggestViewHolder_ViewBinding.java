/*
 * Connects SuggestViewHolder's five view fields to the views of one item layout and later releases
 * them. ButterKnife.bind in the holder's constructor reaches this class. The constructor looks
 * each view up by id inside the given source view, and unbind sets the fields back to null.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SuggestAdapter$SuggestViewHolder_ViewBinding implements Unbinder {
  private SuggestAdapter.SuggestViewHolder target;

  public SuggestAdapter$SuggestViewHolder_ViewBinding(SuggestAdapter.SuggestViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view has another
    // type; the quoted text names the field in that error.
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuggestAdapter.SuggestViewHolder target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCar = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.ll_root = null;
  }
}
