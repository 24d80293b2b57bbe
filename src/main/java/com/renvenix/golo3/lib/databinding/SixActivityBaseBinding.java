/*
 * Abstract base that the Impl extends; it passes the binding component, root and local field count
 * to ViewDataBinding and stores the four views the Impl hands it.
 */
package com.renvenix.golo3.lib.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_activity_base. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class SixActivityBaseBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.support.design.widget.CoordinatorLayout bodyLayout;
  @android.support.annotation.NonNull
  public final android.support.design.widget.TabLayout tabLayout;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout titleLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout titleRightLayout;

    /**
     * Views are taken by position, so callers must pass them in body, tab, title, title-right
     * order; nothing checks that each is the intended view.
     */
    protected SixActivityBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.support.design.widget.CoordinatorLayout bodyLayout,
        android.support.design.widget.TabLayout tabLayout,
        android.widget.RelativeLayout titleLayout,
        android.widget.LinearLayout titleRightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyLayout = bodyLayout;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.titleRightLayout = titleRightLayout;
    }
}
