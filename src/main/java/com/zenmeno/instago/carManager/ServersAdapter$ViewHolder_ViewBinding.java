/*
 * Butter Knife binding for a steward list row holder. The constructor looks up each child view of
 * the inflated row by resource id and stores it in the holder's package-private fields, and
 * unbind() drops those references again. ServersAdapter.ViewHolder triggers it through
 * ButterKnife.bind in its own constructor.
 */
package com.zenmeno.instago.carManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.zenmeno.instago.view.CircleImageView;

public class ServersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServersAdapter.ViewHolder target;

  @UiThread
  public ServersAdapter$ViewHolder_ViewBinding(ServersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, so the services_item layout and these ids must stay in step.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.userTask = Utils.findRequiredViewAsType(source, R.id.user_task, "field 'userTask'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", ImageView.class);
    target.toBind = Utils.findRequiredViewAsType(source, R.id.to_bind, "field 'toBind'", TextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServersAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row views be collected even while the holder itself is still
    // referenced.
    target.userIcon = null;
    target.leftView = null;
    target.userName = null;
    target.distance = null;
    target.score = null;
    target.userTask = null;
    target.role = null;
    target.userPhone = null;
    target.toBind = null;
    target.iconRight = null;
    target.tvCompanyName = null;
  }
}
