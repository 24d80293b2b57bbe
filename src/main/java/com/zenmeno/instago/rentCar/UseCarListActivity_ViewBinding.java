/*
 * Connects the rental car list screen's views to the activity's fields and sends taps on eight of
 * them (the price, brand and more filters, clear-all, back, my-location, time selection and city)
 * to the single onViewClicked handler. Each clickable view is also held in a private field of its
 * own, so unbind can detach its listener after the activity's fields are nulled. Binding happens
 * once in a constructor; unbind clears all fields and listeners, and a second call throws.
 */
package com.zenmeno.instago.rentCar;

import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renvenix.golo3.R;

/**
 * Binds UseCarListActivity's filter bar, list and toolbar views, and sends clicks on the filter,
 * back, location, time and city views to onViewClicked; unbind undoes both.
 */
public class UseCarListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks bindings that are already cleared.
   */
  private UseCarListActivity target;

  /**
   * One field per clickable view, apart from the activity's field for the same view, so unbind can
   * still reach the view after it nulls the activity's fields.
   */
  private View llBrandSelectionView;
  private View tvClearAllFiltersView;
  private View llPriceSelectionView;
  private View llMoreView;
  private View llImageBackView;
  private View llyMyLocationView;
  private View tvTimeSelectionView;
  private View textCityView;

  public UseCarListActivity_ViewBinding(UseCarListActivity target) {
    // Searches the whole window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UseCarListActivity_ViewBinding(final UseCarListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, then given its
    // listener.
    View view;
    // Each required lookup throws with its description string if the layout has no view with that
    // id, so a renamed id in the layout must be renamed here too.
    view = Utils.findRequiredView(source, R.id.ll_price_selection, "field 'llPriceSelection' and method 'onViewClicked'");
    target.llPriceSelection = Utils.castView(view, R.id.ll_price_selection, "field 'llPriceSelection'", LinearLayout.class);
    llPriceSelectionView = view;
    // Every click listener forwards to the same onViewClicked, which has to tell the views apart
    // by id; the debouncing wrapper drops a repeat tap that comes before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Brand filter entry, wired the same way as the price filter above.
    view = Utils.findRequiredView(source, R.id.ll_brand_selection, "field 'llBrandSelection' and method 'onViewClicked'");
    target.llBrandSelection = Utils.castView(view, R.id.ll_brand_selection, "field 'llBrandSelection'", LinearLayout.class);
    llBrandSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third filter entry, also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The my-location row; a tap goes to the same handler as the filters.
    view = Utils.findRequiredView(source, R.id.lly_my_location, "field 'llyMyLocation' and method 'onViewClicked'");
    target.llyMyLocation = Utils.castView(view, R.id.lly_my_location, "field 'llyMyLocation'", LinearLayout.class);
    llyMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time text is both shown and clickable, so it gets a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_time_selection, "field 'tvTimeSelection' and method 'onViewClicked'");
    target.tvTimeSelection = Utils.castView(view, R.id.tv_time_selection, "field 'tvTimeSelection'", TextView.class);
    tvTimeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here up to the city entry, the views are display-only: each gets a field and no
    // listener.
    target.tvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
    // Typed as the recycler library's LRecyclerView, so the layout must hold that class here or
    // the cast throws.
    target.lrRecycleView = Utils.findRequiredViewAsType(source, R.id.amap_recycle_view, "field 'lrRecycleView'", LRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.tvNoCar = Utils.findRequiredViewAsType(source, R.id.tv_no_car, "field 'tvNoCar'", TextView.class);
    target.tvLengthTime = Utils.findRequiredViewAsType(source, R.id.tv_length_time, "field 'tvLengthTime'", TextView.class);
    // The arrow images and labels of the three filters are bound as display fields; only their
    // containers carry listeners.
    target.imgPriceSelection = Utils.findRequiredViewAsType(source, R.id.img_price_selection, "field 'imgPriceSelection'", ImageView.class);
    target.imgBrandSelection = Utils.findRequiredViewAsType(source, R.id.img_brand_selection, "field 'imgBrandSelection'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvPriceSelection = Utils.findRequiredViewAsType(source, R.id.tv_price_selection, "field 'tvPriceSelection'", TextView.class);
    target.tvBrandSelection = Utils.findRequiredViewAsType(source, R.id.tv_brand_selection, "field 'tvBrandSelection'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The city text is clickable, bound like the filter entries.
    view = Utils.findRequiredView(source, R.id.text_city, "field 'textCity' and method 'onViewClicked'");
    target.textCity = Utils.castView(view, R.id.text_city, "field 'textCity'", TextView.class);
    textCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar, not-logged-in panel and hint text are display-only fields.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rlNoLogin = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rlNoLogin'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The clear-all-filters text is routed to onViewClicked like the filter entries.
    view = Utils.findRequiredView(source, R.id.tv_clear_all_filters, "field 'tvClearAllFilters' and method 'onViewClicked'");
    target.tvClearAllFilters = Utils.castView(view, R.id.tv_clear_all_filters, "field 'tvClearAllFilters'", TextView.class);
    tvClearAllFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Right-hand toolbar text, bound without a listener.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The back control is a clickable container rather than a button, and its tap also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Collapsing-toolbar views; each must be of exactly the given class in the layout, since a
    // mismatch throws during the cast.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", CollapsingToolbarLayout.class);
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    UseCarListActivity target = this.target;
    // Fails fast on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references once
    // unbound.
    target.llPriceSelection = null;
    target.llBrandSelection = null;
    target.llMore = null;
    target.llyMyLocation = null;
    target.tvTimeSelection = null;
    target.tvMyLocation = null;
    target.lrRecycleView = null;
    target.noData = null;
    target.tvNoCar = null;
    target.tvLengthTime = null;
    target.imgPriceSelection = null;
    target.imgBrandSelection = null;
    target.imgMore = null;
    target.tvPriceSelection = null;
    target.tvBrandSelection = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.textCity = null;
    target.rlToolbar = null;
    target.rlNoLogin = null;
    target.tvHint = null;
    target.tvClearAllFilters = null;
    target.tvRight = null;
    target.llImageBack = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.srlLayout = null;
    target.llSearchBar = null;
    target.ivMenu = null;

    // Listeners are removed through the private copies, as the activity fields above are already
    // null; the order among these views does not matter.
    llBrandSelectionView.setOnClickListener(null);
    llBrandSelectionView = null;
    tvClearAllFiltersView.setOnClickListener(null);
    tvClearAllFiltersView = null;
    llPriceSelectionView.setOnClickListener(null);
    llPriceSelectionView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
    llyMyLocationView.setOnClickListener(null);
    llyMyLocationView = null;
    tvTimeSelectionView.setOnClickListener(null);
    tvTimeSelectionView = null;
    textCityView.setOnClickListener(null);
    textCityView = null;
  }
}
