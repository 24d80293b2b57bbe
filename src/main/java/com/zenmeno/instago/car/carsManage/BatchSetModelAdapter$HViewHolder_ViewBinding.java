/*
 * Finds the name text view and the check box of a BatchSetModelAdapter header holder under its
 * item view and assigns them to the holder's fields; unbind clears them again. Construction throws
 * if either id is missing or has the wrong type, and a second unbind throws because target is
 * already null.
 */
package com.zenmeno.instago.car.carsManage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class BatchSetModelAdapter$HViewHolder_ViewBinding implements Unbinder {
  private BatchSetModelAdapter.HViewHolder target;

  public BatchSetModelAdapter$HViewHolder_ViewBinding(BatchSetModelAdapter.HViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BatchSetModelAdapter.HViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbCheck = null;
  }
}
