/*
 * Binds views from a layout root onto the fields of a QrCarListActivity and routes clicks on five
 * of those views to the activity's onViewClicked. The constructor looks up each view by resource
 * id, checks its type, stores it in the matching activity field and, for clickable views, keeps a
 * local reference and attaches a debouncing listener. unbind reverses this: it clears every
 * activity field and detaches each listener. unbind may run only once per binding.
 */
package com.zenmeno.instago.homeQrCode;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class QrCarListActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the binding is active; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private QrCarListActivity target;

  /**
   * This and the four View fields below keep the clickable views so unbind can detach their
   * listeners without looking them up again.
   */
  private View ivBackView;

  private View tvTimeSelectionView;

  private View lyMyLocationView;

  private View textCityView;

  private View bnRegisterView;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's content view must
   * already be set before this runs.
   */
  public QrCarListActivity_ViewBinding(QrCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCarListActivity_ViewBinding(final QrCarListActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent from the root; the quoted text
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.iv_back, "field 'llImageBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five click listeners call the same onViewClicked, so the activity must tell the
        // views apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step; it is used for the
    // fields that need no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlNoLogin = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rlNoLogin'", RelativeLayout.class);
    target.lrRecycleView = Utils.findRequiredViewAsType(source, R.id.lr_recycle_view, "field 'lrRecycleView'", LRecyclerView.class);
    target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_selection, "field 'tvTimeSelection' and method 'onViewClicked'");
    target.tvTimeSelection = Utils.castView(view, R.id.tv_time_selection, "field 'tvTimeSelection'", TextView.class);
    tvTimeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLengthTime = Utils.findRequiredViewAsType(source, R.id.tv_length_time, "field 'tvLengthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_my_location, "field 'llyMyLocation' and method 'onViewClicked'");
    target.llyMyLocation = Utils.castView(view, R.id.lly_my_location, "field 'llyMyLocation'", LinearLayout.class);
    lyMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srlLayout, "field 'srlLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.text_city, "field 'textCity' and method 'onViewClicked'");
    target.textCity = Utils.castView(view, R.id.text_city, "field 'textCity'", TextView.class);
    textCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'textNodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bn_register, "field 'bn_register' and method 'onViewClicked'");
    target.bn_register = Utils.castView(view, R.id.bn_register, "field 'bn_register'", TextView.class);
    bnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QrCarListActivity target = this.target;
    // A second unbind fails fast instead of trying to detach listeners from views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvTitle = null;
    target.tvHint = null;
    target.rlNoLogin = null;
    target.lrRecycleView = null;
    target.tvMyLocation = null;
    target.tvTimeSelection = null;
    target.tvLengthTime = null;
    target.llyMyLocation = null;
    target.llSearchBar = null;
    target.coordinatorLayout = null;
    target.srlLayout = null;
    target.appBarLayout = null;
    target.textCity = null;
    target.textNodata = null;
    target.bn_register = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so the
    // views no longer hold on to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTimeSelectionView.setOnClickListener(null);
    tvTimeSelectionView = null;
    lyMyLocationView.setOnClickListener(null);
    lyMyLocationView = null;
    textCityView.setOnClickListener(null);
    textCityView = null;
    bnRegisterView.setOnClickListener(null);
    bnRegisterView = null;
  }
}
