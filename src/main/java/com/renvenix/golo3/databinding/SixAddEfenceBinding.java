/*
 * Declares the typed view fields for layout six_add_efence, which a generated subclass fills once
 * through the constructor; callers then read the views directly while ViewDataBinding handles
 * rebinding.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

/**
 * Base binding for layout six_add_efence. Each field holds the view with the matching id and is
 * fixed at construction.
 */
public abstract class SixAddEfenceBinding extends ViewDataBinding {
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout inputLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout itemsLayout;
  @android.support.annotation.NonNull
  public final android.widget.EditText name;
  @android.support.annotation.NonNull
  public final android.widget.TextView textNum;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged and sizes its observable-field tracking;
     * each view argument is stored exactly as passed, without checks.
     */
    protected SixAddEfenceBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.LinearLayout inputLayout,
        android.widget.LinearLayout itemsLayout,
        android.widget.EditText name,
        android.widget.TextView textNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.itemsLayout = itemsLayout;
        this.name = name;
        this.textNum = textNum;
    }
}
