package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_personal_info_layout. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class SixPersonalInfoLayoutBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout itemLayout;

    protected SixPersonalInfoLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }
}
