/*
 * Declares the four TextViews of the tip_dialog layout and the static ways to obtain a binding for
 * it. The overloads that take a LayoutInflater all end in inflateInternal with
 * R.layout.tip_dialog, and the non-deprecated ones only add DataBindingUtil's default component.
 * The bind pair instead wraps a view tree that has already been inflated. The concrete subclass
 * supplies the views once through the protected constructor, and the final fields never change
 * after that.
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
 * Binding for the tip_dialog layout: one field per view with an id.
 */
public abstract class TipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already looked up and cast by the subclass; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected TipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new tree, and with attachToRoot true the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TipDialogBinding>inflateInternal(inflater, R.layout.tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root carries no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<TipDialogBinding>inflateInternal(inflater, R.layout.tip_dialog, null, false, component);
  }

  /**
   * Unlike inflate, this creates no views and works on a view that already exists.
   */
  public static TipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated tip_dialog layout.
    return (TipDialogBinding)bind(component, view, R.layout.tip_dialog);
  }
}
