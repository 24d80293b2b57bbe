package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout im_software_setting. Each field holds the view with the matching id and
 * is fixed at construction.
 */
public abstract class ImSoftwareSettingBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout itemLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView logoutButton;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvLogoff;

    protected ImSoftwareSettingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.LinearLayout itemLayout,
        android.widget.TextView logoutButton,
        android.widget.TextView tvLogoff) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.logoutButton = logoutButton;
        this.tvLogoff = tvLogoff;
    }
}
