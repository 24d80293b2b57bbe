/*
 * Declares typed, non-null view fields for the fragment_certification_suc layout and the static
 * entry points that produce a binding. Each inflate overload without a component forwards to the
 * component-taking one with DataBindingUtil's default component, and that one calls
 * inflateInternal with this layout's id; bind does the same for an existing view. The constructor
 * only stores the five views it receives, so a subclass must pass them in this parameter order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the fragment_certification_suc layout: one field per view with an id.
 */
public abstract class FragmentCertificationSucBinding extends ViewDataBinding {
  @NonNull
  public final Button bnBack;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views are stored once and never
   * reassigned.
   */
  protected FragmentCertificationSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnBack,
      ImageView btnLeft,
      TextView tvSuccess,
      TextView tvTitle,
      FrameLayout vBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnBack = bnBack;
    this.btnLeft = btnLeft;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  /**
   * root, when given, supplies layout parameters for the inflated root view; attachToRoot decides
   * whether the new tree is added to it.
   */
  @NonNull
  public static FragmentCertificationSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCertificationSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCertificationSucBinding>inflateInternal(inflater, R.layout.fragment_certification_suc, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a view
   * tree itself.
   */
  @NonNull
  public static FragmentCertificationSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCertificationSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCertificationSucBinding>inflateInternal(inflater, R.layout.fragment_certification_suc, null, false, component);
  }

  /**
   * Returns the binding for a view that already holds this layout, using the default component.
   */
  public static FragmentCertificationSucBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCertificationSucBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_certification_suc layout.
    return (FragmentCertificationSucBinding)bind(component, view, R.layout.fragment_certification_suc);
  }
}
