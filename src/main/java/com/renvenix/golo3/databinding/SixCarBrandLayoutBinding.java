package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_car_brand_layout. Each field holds the view with the matching id
 * and is fixed at construction.
 */
public abstract class SixCarBrandLayoutBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final android.widget.TextView dialog;
    @android.support.annotation.NonNull
    public final android.widget.ExpandableListView expandlistview;
    @android.support.annotation.NonNull
    public final com.renvenix.golo3.view.SideBar sidrbar;

    protected SixCarBrandLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.TextView dialog,
        android.widget.ExpandableListView expandlistview,
        com.renvenix.golo3.view.SideBar sidrbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialog = dialog;
        this.expandlistview = expandlistview;
        this.sidrbar = sidrbar;
    }
}
