package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_swiper_refresh_layout. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class SixSwiperRefreshLayoutBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final com.velneria.view.SwipeRefreshLayout swipeRefreshLayout;

    protected SixSwiperRefreshLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        com.velneria.view.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
