package com.renvenix.golo3.lib.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_loading_view_layout. Each field holds the view with the matching id
 * and is fixed at construction.
 */
public abstract class SixLoadingViewLayoutBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.widget.TextView loadText;

    protected SixLoadingViewLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.TextView loadText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadText = loadText;
    }
}
