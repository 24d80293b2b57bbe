/*
 * Gives typed access to the llPermissions LinearLayout and the tvKnow TextView of the
 * dialog_permission layout, plus static factories for it. inflate either looks up
 * DataBindingUtil's default component or uses the one supplied, and
 * ViewDataBinding.inflateInternal returns the concrete subclass for the layout resource. bind
 * attaches to an existing tree instead of inflating.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the dialog_permission layout: one field per view with an id.
 */
public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPermissions;

  @NonNull
  public final TextView tvKnow;

  /**
   * Both views are stored as passed by the subclass, which has already found and cast them.
   */
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPermissions,
      TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPermissions = llPermissions;
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the registered default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent of the inflated tree or only supplies
    // its layout parameters.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent; the caller adds it wherever the dialog needs it.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    // Forwards with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_permission layout.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
