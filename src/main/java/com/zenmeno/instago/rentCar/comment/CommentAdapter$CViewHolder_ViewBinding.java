/*
 * Binds the avatar image and three text views of one comment row to a CommentAdapter.CViewHolder,
 * and throws if the row layout lacks any of the ids or holds the wrong view type. No listeners are
 * set, so unbind only nulls the four fields and its own target. A second call to unbind throws.
 */
package com.zenmeno.instago.rentCar.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class CommentAdapter$CViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CViewHolder target;

  public CommentAdapter$CViewHolder_ViewBinding(CommentAdapter.CViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.tvComment = null;
  }
}
