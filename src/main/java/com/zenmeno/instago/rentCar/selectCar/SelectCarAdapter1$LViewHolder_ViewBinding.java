/*
 * Binds the root ConstraintLayout of the footer view holder to its clRoot field when constructed,
 * and clears that field again in unbind.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhihu.matisse.R;

public class SelectCarAdapter1$LViewHolder_ViewBinding implements Unbinder {
  private SelectCarAdapter1.LViewHolder target;

  public SelectCarAdapter1$LViewHolder_ViewBinding(SelectCarAdapter1.LViewHolder target,
      View view) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(view, R.id.root, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectCarAdapter1.LViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
  }
}
