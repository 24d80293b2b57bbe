/*
 * Provides final, typed fields for the eight id-bearing views of the fragment_setting layout,
 * including two ConstraintLayouts, a Button and several TextViews. Every inflate overload reaches
 * inflateInternal with R.layout.fragment_setting. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). bind wraps a tree that is already inflated. The concrete
 * subclass returned by the runtime passes the eight views into this constructor in its parameter
 * order.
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
 * Binding for the fragment_setting layout: one field per view with an id.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ConstraintLayout clProposal;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvLogoff;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * Several parameters share a type (two ConstraintLayouts and three TextViews), so only their
   * position decides which view lands in clProposal versus clService, or in tvAppVersion, tvLogoff
   * or tvTitle. Callers must keep the order exactly.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft,
      ConstraintLayout clProposal,
      ConstraintLayout clService,
      Button logoutButton,
      TextView tvAppVersion,
      TextView tvLogoff,
      TextView tvTitle,
      FrameLayout vBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.clProposal = clProposal;
    this.clService = clService;
    this.logoutButton = logoutButton;
    this.tvAppVersion = tvAppVersion;
    this.tvLogoff = tvLogoff;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, with otherwise the same behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout parameters, and the caller must add
    // the returned view to a parent.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is unattached and has no parent layout parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Binds an existing fragment_setting tree through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_setting layout.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
