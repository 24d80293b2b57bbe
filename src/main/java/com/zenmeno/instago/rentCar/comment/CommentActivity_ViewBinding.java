/*
 * Wires CommentActivity's views to its fields and sends clicks from four checkboxes and the commit
 * button to the activity's single onViewClicked handler. The constructor looks up each id in the
 * source view and throws if an id is missing or the view has the wrong type. It also keeps its own
 * references to the five clickable views so that unbind can detach their listeners later. unbind
 * clears the activity's fields and those listeners, and it may run only once; a second call
 * throws.
 */
package com.zenmeno.instago.rentCar.comment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, because unbind nulls
   * the activity's fields first and still needs these references to remove the listeners.
   */
  private View bnCleanView;

  private View bnPickupView;

  private View bnServiceView;

  private View bnPriceView;

  private View bnCommitView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // string names the field in that error message.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ratingsCar = Utils.findRequiredViewAsType(source, R.id.ratingsCar, "field 'ratingsCar'", RatingBar.class);
    target.ratingsShop = Utils.findRequiredViewAsType(source, R.id.ratingsShop, "field 'ratingsShop'", RatingBar.class);
    target.ratingsClean = Utils.findRequiredViewAsType(source, R.id.ratingsClean, "field 'ratingsClean'", RatingBar.class);
    View view;
    // The view is found once, cast for the field and kept in bnCleanView, so the field and the
    // listener holder are the same view object.
    view = Utils.findRequiredView(source, R.id.bn_clean, "field 'bnClean' and method 'onViewClicked'");
    target.bnClean = Utils.castView(view, R.id.bn_clean, "field 'bnClean'", CheckBox.class);
    bnCleanView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself after the
    // previous one, so a quick double tap reaches onViewClicked once. All five clickables share
    // that handler, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_pickup, "field 'bnPickup' and method 'onViewClicked'");
    target.bnPickup = Utils.castView(view, R.id.bn_pickup, "field 'bnPickup'", CheckBox.class);
    bnPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_service, "field 'bnService' and method 'onViewClicked'");
    target.bnService = Utils.castView(view, R.id.bn_service, "field 'bnService'", CheckBox.class);
    bnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_price, "field 'bnPrice' and method 'onViewClicked'");
    target.bnPrice = Utils.castView(view, R.id.bn_price, "field 'bnPrice'", CheckBox.class);
    bnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The comment box and its counter are bound without listeners.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bn_commit, "field 'bnCommit' and method 'onViewClicked'");
    target.bnCommit = Utils.castView(view, R.id.bn_commit, "field 'bnCommit'", Button.class);
    bnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvRight = null;
    target.ratingsCar = null;
    target.ratingsShop = null;
    target.ratingsClean = null;
    target.bnClean = null;
    target.bnPickup = null;
    target.bnService = null;
    target.bnPrice = null;
    target.etComment = null;
    target.tvContentCount = null;
    target.bnCommit = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the final
    // target parameter.
    bnCleanView.setOnClickListener(null);
    bnCleanView = null;
    bnPickupView.setOnClickListener(null);
    bnPickupView = null;
    bnServiceView.setOnClickListener(null);
    bnServiceView = null;
    bnPriceView.setOnClickListener(null);
    bnPriceView = null;
    bnCommitView.setOnClickListener(null);
    bnCommitView = null;
  }
}
