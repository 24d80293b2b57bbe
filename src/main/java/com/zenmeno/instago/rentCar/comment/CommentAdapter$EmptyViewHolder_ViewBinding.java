/*
 * Binds the root layout of the empty-comment row to CommentAdapter.EmptyViewHolder. CommentAdapter
 * later makes that layout visible when there are no comments. unbind nulls the field and the
 * target, and throws if it is called twice.
 */
package com.zenmeno.instago.rentCar.comment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class CommentAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.EmptyViewHolder target;

  public CommentAdapter$EmptyViewHolder_ViewBinding(CommentAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
