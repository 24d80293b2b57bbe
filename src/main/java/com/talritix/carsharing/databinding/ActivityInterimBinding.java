/*
 * Abstract binding for activity_interim that exposes the navigation host container as a field. All
 * four inflate overloads end in inflateInternal with R.layout.activity_interim, and both bind
 * overloads wrap an existing inflated view; the overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talritix.carsharing.R;

/**
 * Binding for the activity_interim layout: one field per view with an id.
 */
public abstract class ActivityInterimBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the concrete subclass supplies the view whose id is
   * nav_host_fragment_activity_interim.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentActivityInterim;

  protected ActivityInterimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragmentActivityInterim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentActivityInterim = navHostFragmentActivityInterim;
  }

  @NonNull
  public static ActivityInterimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params for the inflated view but does
    // not get it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInterimBinding>inflateInternal(inflater, R.layout.activity_interim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInterimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not turned into layout params; the
    // caller sets them when adding the view.
    return ViewDataBinding.<ActivityInterimBinding>inflateInternal(inflater, R.layout.activity_interim, null, false, component);
  }

  public static ActivityInterimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterimBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_interim layout.
    return (ActivityInterimBinding)bind(component, view, R.layout.activity_interim);
  }
}
