/*
 * Wires a PAdapter row's views into a PViewHolder. The constructor finds each view by id in source
 * and stores it on the holder, and throws when a required view is missing or has the wrong type.
 * unbind releases the views by nulling the fields.
 */
package com.velneria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.sdk.R;

public class PAdapter$PViewHolder_ViewBinding implements Unbinder {
  private PAdapter.PViewHolder target;

  public PAdapter$PViewHolder_ViewBinding(PAdapter.PViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.renvenix.golo3.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.v = Utils.findRequiredView(source, com.renvenix.golo3.R.id.v, "field 'v'");
  }

  @Override
  public void unbind() {
    PAdapter.PViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvName = null;
    target.tvContent = null;
    target.v = null;
  }
}
