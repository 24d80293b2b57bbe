/*
 * Exposes the four id-bearing views of fragment_require as final, typed fields. Unlike the other
 * layouts here, it has no title bar, and btnDisagree is a TextView while btnAgree is a Button. All
 * inflate overloads route to inflateInternal with R.layout.fragment_require, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). bind wraps an existing tree. The
 * concrete subclass from the runtime supplies the views through this constructor.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the fragment_require layout: one field per view with an id.
 */
public abstract class FragmentRequireBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  /**
   * Typed as TextView, not Button, so the subclass's cast needs a TextView (or subclass) in the
   * layout.
   */
  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPermission;

  /**
   * Views are stored as passed. tvContent and tvPermission are both TextViews, so their parameter
   * positions must not be swapped.
   */
  protected FragmentRequireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgree,
      TextView btnDisagree,
      TextView tvContent,
      TextView tvPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
    this.tvPermission = tvPermission;
  }

  @NonNull
  public static FragmentRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root supplies only layout parameters and the caller must attach
    // the result.
    return ViewDataBinding.<FragmentRequireBinding>inflateInternal(inflater, R.layout.fragment_require, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentRequireBinding>inflateInternal(inflater, R.layout.fragment_require, null, false, component);
  }

  public static FragmentRequireBinding bind(@NonNull View view) {
    // Finds or creates the binding for an existing fragment_require tree via the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequireBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_require layout.
    return (FragmentRequireBinding)bind(component, view, R.layout.fragment_require);
  }
}
