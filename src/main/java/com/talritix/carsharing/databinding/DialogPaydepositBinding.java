/*
 * Holds the confirm Button, the ivCancel ImageView and the tip1 TextView of the dialog_paydeposit
 * layout, along with the static factories for that layout. The overloads without a component fetch
 * DataBindingUtil's default and forward it. The ones with a component hand the layout resource to
 * ViewDataBinding.inflateInternal, which builds the tree and returns the concrete subclass. bind
 * wraps a view that is already inflated.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the dialog_paydeposit layout: one field per view with an id.
 */
public abstract class DialogPaydepositBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tip1;

  /**
   * The views come in already cast to their widget types; they are stored once, so the fields
   * never change afterwards.
   */
  protected DialogPaydepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirm,
      ImageView ivCancel,
      TextView tip1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.ivCancel = ivCancel;
    this.tip1 = tip1;
  }

  @NonNull
  public static DialogPaydepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaydepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree becomes a child of root; when false, root only shapes
    // its layout parameters.
    return ViewDataBinding.<DialogPaydepositBinding>inflateInternal(inflater, R.layout.dialog_paydeposit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaydepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaydepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view has no layout parameters from a container until one adds
    // it.
    return ViewDataBinding.<DialogPaydepositBinding>inflateInternal(inflater, R.layout.dialog_paydeposit, null, false, component);
  }

  public static DialogPaydepositBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaydepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_paydeposit layout.
    return (DialogPaydepositBinding)bind(component, view, R.layout.dialog_paydeposit);
  }
}
