/*
 * Butter Knife binding of a SViewHolder: the constructor finds three views in source by id and
 * stores them in the holder, and unbind clears them once.
 */
package com.zenmeno.instago.car.carsManage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class BatchSetNumberAdapter2$SViewHolder_ViewBinding implements Unbinder {
  private BatchSetNumberAdapter2.SViewHolder target;

  public BatchSetNumberAdapter2$SViewHolder_ViewBinding(BatchSetNumberAdapter2.SViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // error names the quoted field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BatchSetNumberAdapter2.SViewHolder target = this.target;
    // Because target is nulled just below, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvModel = null;
    target.cbCheck = null;
  }
}
