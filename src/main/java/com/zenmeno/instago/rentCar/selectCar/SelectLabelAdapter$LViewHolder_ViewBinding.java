/*
 * Binds the label view holder's fields to views found by id in the item view, and clears them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails when the
 * holder is built instead of leaving a null field.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.zenmeno.instago.view.CustomRedDotView;

public class SelectLabelAdapter$LViewHolder_ViewBinding implements Unbinder {
  private SelectLabelAdapter.LViewHolder target;

  public SelectLabelAdapter$LViewHolder_ViewBinding(SelectLabelAdapter.LViewHolder target,
      View source) {
    this.target = target;

    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", CustomRedDotView.class);
    // Unlike the other lookups, root uses an id from the com.zhihu.matisse R class, not the app's
    // own R.
    target.root = Utils.findRequiredViewAsType(source, com.zhihu.matisse.R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectLabelAdapter.LViewHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v1 = null;
    target.name = null;
    target.price = null;
    target.tvNum = null;
    target.root = null;
  }
}
