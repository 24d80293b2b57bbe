/*
 * Gives typed access to an inflated fragment_welcome layout. It declares no view fields, so it
 * serves only to inflate the layout, or wrap an existing root, and reach it through getRoot. The
 * four inflate overloads all end in inflateInternal with R.layout.fragment_welcome, and the two
 * bind overloads end in the base bind. The shorter forms fill in DataBindingUtil's default
 * component.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the fragment_welcome layout: one field per view with an id.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  /**
   * No views are passed in; the subclass supplies only the root and the count of observed fields.
   */
  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and the
   * caller must add it to a container.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  public static FragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_welcome layout.
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
