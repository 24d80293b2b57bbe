/*
 * Finds the name text view and the check box of a BatchSetModelAdapter2 row holder under its item
 * view and stores them in the holder's fields. unbind sets both to null, and a repeated unbind
 * throws because target has already been cleared.
 */
package com.zenmeno.instago.car.carsManage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class BatchSetModelAdapter2$SViewHolder_ViewBinding implements Unbinder {
  private BatchSetModelAdapter2.SViewHolder target;

  public BatchSetModelAdapter2$SViewHolder_ViewBinding(BatchSetModelAdapter2.SViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BatchSetModelAdapter2.SViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbCheck = null;
  }
}
