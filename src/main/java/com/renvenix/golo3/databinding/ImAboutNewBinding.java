/*
 * Abstract data binding for the about page. It exposes five final view references that a concrete
 * subclass supplies once through the constructor. There are no variables or getters, so it only
 * gives typed access to those views.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout im_about_new. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class ImAboutNewBinding extends ViewDataBinding {
  /**
   * The field names mirror the layout's view ids exactly, including capitalised ones such as
   * ImageView1 and TextVersion.
   */
  @android.support.annotation.NonNull
  public final android.widget.ImageView ImageView1;
  @android.support.annotation.NonNull
  public final android.widget.TextView TextVersion;
  @android.support.annotation.NonNull
  public final android.widget.TextView inc;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout itemLayout;
  @android.support.annotation.NonNull
  public final android.widget.TextView terms;

    /**
     * _localFieldCount is passed through to ViewDataBinding unchanged. The views are assigned only
     * here because every field is final.
     */
    protected ImAboutNewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.ImageView ImageView1,
        android.widget.TextView TextVersion,
        android.widget.TextView inc,
        android.widget.LinearLayout itemLayout,
        android.widget.TextView terms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ImageView1 = ImageView1;
        this.TextVersion = TextVersion;
        this.inc = inc;
        this.itemLayout = itemLayout;
        this.terms = terms;
    }
}
