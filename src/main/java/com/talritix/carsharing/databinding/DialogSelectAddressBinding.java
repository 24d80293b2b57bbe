/*
 * Gives typed access to the imgClose ImageView and the rvAddress RecyclerView of the
 * dialog_select_address layout, together with the static factories for it. The overloads without a
 * component look up DataBindingUtil's default and forward it. ViewDataBinding.inflateInternal then
 * inflates the layout resource and returns the concrete subclass. bind attaches to an existing
 * inflated tree instead.
 */
package com.talritix.carsharing.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the dialog_select_address layout: one field per view with an id.
 */
public abstract class DialogSelectAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvAddress;

  /**
   * Both views arrive already cast by the subclass; the RecyclerView type is the support-library
   * class imported above.
   */
  protected DialogSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose,
      RecyclerView rvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvAddress = rvAddress;
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added under root; when false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<DialogSelectAddressBinding>inflateInternal(inflater, R.layout.dialog_select_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent and must be added to a container by the caller.
    return ViewDataBinding.<DialogSelectAddressBinding>inflateInternal(inflater, R.layout.dialog_select_address, null, false, component);
  }

  public static DialogSelectAddressBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_select_address layout.
    return (DialogSelectAddressBinding)bind(component, view, R.layout.dialog_select_address);
  }
}
