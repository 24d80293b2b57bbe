/*
 * Binds the header views of the comment list to CommentAdapter.HeaderViewHolder. These are an
 * overall score text, four rows that each hold a progress bar, a score text and a layout, and four
 * label-count texts. Every lookup except line1 checks the view's class, and each lookup throws on
 * a missing id or a wrong type. No listeners are attached, so unbind only has to null the holder's
 * nineteen fields and its own target reference, and it throws on a second call.
 */
package com.zenmeno.instago.rentCar.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class CommentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.HeaderViewHolder target;

  /**
   * source is the inflated header layout passed in from the holder's constructor, so every id is
   * looked up only inside that one item view.
   */
  public CommentAdapter$HeaderViewHolder_ViewBinding(CommentAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
    // line1 is bound as a plain View with no type check (the Alipay stand-in has no R class; the
    // app's R holds the same id).
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.pbAll = Utils.findRequiredViewAsType(source, R.id.pb_all, "field 'pbAll'", ProgressBar.class);
    target.tvScoreAll = Utils.findRequiredViewAsType(source, R.id.tv_score_all, "field 'tvScoreAll'", TextView.class);
    target.llScoreAll = Utils.findRequiredViewAsType(source, R.id.ll_score_all, "field 'llScoreAll'", LinearLayout.class);
    // CommentAdapter.setScore fills the numbered rows pb1, pb2 and pb3 with the car condition,
    // shop service and car clean scores in that order; the ids alone do not show which score is
    // which.
    target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb_1, "field 'pb1'", ProgressBar.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.llScore1 = Utils.findRequiredViewAsType(source, R.id.ll_score1, "field 'llScore1'", LinearLayout.class);
    target.pb2 = Utils.findRequiredViewAsType(source, R.id.pb_2, "field 'pb2'", ProgressBar.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.llScore2 = Utils.findRequiredViewAsType(source, R.id.ll_score2, "field 'llScore2'", LinearLayout.class);
    target.pb3 = Utils.findRequiredViewAsType(source, R.id.pb_3, "field 'pb3'", ProgressBar.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
    target.llScore3 = Utils.findRequiredViewAsType(source, R.id.ll_score3, "field 'llScore3'", LinearLayout.class);
    // CommentAdapter hides these four count texts when their count is null or "0", using GONE for
    // two of them and INVISIBLE for the other two.
    target.tvCountService = Utils.findRequiredViewAsType(source, R.id.tv_count_service, "field 'tvCountService'", TextView.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.tvCountClear = Utils.findRequiredViewAsType(source, R.id.tv_count_clear, "field 'tvCountClear'", TextView.class);
    target.tvCountPick = Utils.findRequiredViewAsType(source, R.id.tv_count_pick, "field 'tvCountPick'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvStr = null;
    target.line1 = null;
    target.pbAll = null;
    target.tvScoreAll = null;
    target.llScoreAll = null;
    target.pb1 = null;
    target.tvScore1 = null;
    target.llScore1 = null;
    target.pb2 = null;
    target.tvScore2 = null;
    target.llScore2 = null;
    target.pb3 = null;
    target.tvScore3 = null;
    target.llScore3 = null;
    target.tvCountService = null;
    target.tvCountPrice = null;
    target.tvCountClear = null;
    target.tvCountPick = null;
  }
}
