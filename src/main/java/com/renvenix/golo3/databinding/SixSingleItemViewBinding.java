/*
 * Gives typed access to the four views of six_single_item_view (a container, two images and a
 * title), assigned once by a subclass's constructor and read directly afterwards.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_single_item_view. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class SixSingleItemViewBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout content;
  @android.support.annotation.NonNull
  public final android.widget.ImageView guide;
  @android.support.annotation.NonNull
  public final android.widget.ImageView icon;
  @android.support.annotation.NonNull
  public final android.widget.TextView title;

    /**
     * Stores each view as passed; the parameters are in alphabetical field order, so a subclass
     * must pass its slots to match that order rather than the layout order.
     */
    protected SixSingleItemViewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.LinearLayout content,
        android.widget.ImageView guide,
        android.widget.ImageView icon,
        android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.guide = guide;
        this.icon = icon;
        this.title = title;
    }
}
