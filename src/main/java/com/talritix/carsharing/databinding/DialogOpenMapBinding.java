/*
 * Exposes the four TextViews of the dialog_open_map layout as public final fields and supplies the
 * static ways to get a binding for that layout. The inflate overloads that take no component look
 * up DataBindingUtil's default and pass it on. The overloads that do take one give the layout
 * resource to ViewDataBinding.inflateInternal, which returns the concrete subclass. bind attaches
 * to a tree that already exists rather than inflating.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the dialog_open_map layout: one field per view with an id.
 */
public abstract class DialogOpenMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView baiduMap;

  @NonNull
  public final TextView gaodeMap;

  @NonNull
  public final TextView tenxvnMap;

  @NonNull
  public final TextView tvClean;

  /**
   * Called only by a subclass that has already cast the located views to TextView; the four
   * arguments are stored as given.
   */
  protected DialogOpenMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baiduMap,
      TextView gaodeMap,
      TextView tenxvnMap,
      TextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baiduMap = baiduMap;
    this.gaodeMap = gaodeMap;
    this.tenxvnMap = tenxvnMap;
    this.tvClean = tvClean;
  }

  @NonNull
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component so that the deprecated overload below does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to compute layout parameters; with a null root,
    // none are applied.
    return ViewDataBinding.<DialogOpenMapBinding>inflateInternal(inflater, R.layout.dialog_open_map, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must add the returned root view to a container itself.
    return ViewDataBinding.<DialogOpenMapBinding>inflateInternal(inflater, R.layout.dialog_open_map, null, false, component);
  }

  public static DialogOpenMapBinding bind(@NonNull View view) {
    // Forwards with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_open_map layout.
    return (DialogOpenMapBinding)bind(component, view, R.layout.dialog_open_map);
  }
}
