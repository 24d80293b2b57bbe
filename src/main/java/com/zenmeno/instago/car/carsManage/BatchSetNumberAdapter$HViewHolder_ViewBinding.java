/*
 * Finds the name text view and the check box of a BatchSetNumberAdapter header holder under its
 * item view and assigns them to the holder. unbind nulls both fields, and calling unbind again
 * throws because target is already null.
 */
package com.zenmeno.instago.car.carsManage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class BatchSetNumberAdapter$HViewHolder_ViewBinding implements Unbinder {
  private BatchSetNumberAdapter.HViewHolder target;

  public BatchSetNumberAdapter$HViewHolder_ViewBinding(BatchSetNumberAdapter.HViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BatchSetNumberAdapter.HViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbCheck = null;
  }
}
