/*
 * Binds the steward view holder's sixteen fields to views found by id in the item view, and clears
 * them all on unbind. Every lookup is required and typed, so a layout missing one of these ids, or
 * holding a view of another class under it, fails when the holder is built instead of leaving a
 * null field for the binding code to trip on. The fields assigned here must match the ones nulled
 * in unbind, or a view reference would outlive the unbinding.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SelectStewardAdapter$SSViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards.
   */
  private SelectStewardAdapter.SSViewHolder target;

  public SelectStewardAdapter$SSViewHolder_ViewBinding(SelectStewardAdapter.SSViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    // Unlike the other lookups, root uses an id from the com.zhihu.matisse R class.
    target.root = Utils.findRequiredViewAsType(source, com.zhihu.matisse.R.id.root, "field 'root'", ConstraintLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tv_return_distance = Utils.findRequiredViewAsType(source, R.id.tv_return_distance, "field 'tv_return_distance'", TextView.class);
    target.img_take = Utils.findRequiredViewAsType(source, R.id.img_take, "field 'img_take'", ImageView.class);
    target.img_take_still = Utils.findRequiredViewAsType(source, R.id.img_take_still, "field 'img_take_still'", ImageView.class);
    target.ll_return_distance = Utils.findRequiredViewAsType(source, R.id.ll_return_distance, "field 'll_return_distance'", LinearLayout.class);
    target.benefit = Utils.findRequiredViewAsType(source, R.id.benefit, "field 'benefit'", TextView.class);
    // This id is spelled the same as the field, unlike the snake_case ids above it.
    target.tvOrderCostTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderCostTotal, "field 'tvOrderCostTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectStewardAdapter.SSViewHolder target = this.target;
    // Guards against a second unbind: the first call sets target to null, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.llMore = null;
    target.tvMore = null;
    target.llComment = null;
    target.tvScore = null;
    target.tvCommentNumber = null;
    target.root = null;
    target.tvDistance = null;
    target.tv_return_distance = null;
    target.img_take = null;
    target.img_take_still = null;
    target.ll_return_distance = null;
    target.benefit = null;
    target.tvOrderCostTotal = null;
  }
}
