/*
 * Holds the fragment_logoff layout's seven id views as public final fields and supplies the static
 * inflate and bind factories. Overloads lacking a component use DataBindingUtil's default
 * component and forward to the deprecated versions, which hand R.layout.fragment_logoff to the
 * base class. The fields include two ConstraintLayout containers beside the buttons, image, title
 * and bar; a subclass must pass them in the constructor's order.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the fragment_logoff layout: one field per view with an id.
 */
public abstract class FragmentLogoffBinding extends ViewDataBinding {
  @NonNull
  public final Button bnCommit;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ConstraintLayout clApply;

  @NonNull
  public final ConstraintLayout clLogoff;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the seven views are stored in the fields
   * of the same names.
   */
  protected FragmentLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnCommit,
      Button btnExit,
      ImageView btnLeft,
      ConstraintLayout clApply,
      ConstraintLayout clLogoff,
      TextView tvTitle,
      FrameLayout vBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnCommit = bnCommit;
    this.btnExit = btnExit;
    this.btnLeft = btnLeft;
    this.clApply = clApply;
    this.clLogoff = clLogoff;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters for the inflated root; attachToRoot decides
    // whether the tree is added to it.
    return ViewDataBinding.<FragmentLogoffBinding>inflateInternal(inflater, R.layout.fragment_logoff, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentLogoffBinding>inflateInternal(inflater, R.layout.fragment_logoff, null, false, component);
  }

  /**
   * Gets the binding for a view already inflated from this layout, using the default component.
   */
  public static FragmentLogoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_logoff layout.
    return (FragmentLogoffBinding)bind(component, view, R.layout.fragment_logoff);
  }
}
