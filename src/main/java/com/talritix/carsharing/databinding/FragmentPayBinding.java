/*
 * Holds final, typed references to the six id-bearing views of the fragment_pay layout, three of
 * which are TextViews. Creation goes through inflateInternal with R.layout.fragment_pay. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). bind wraps views that
 * have already been inflated. The concrete subclass returned by the runtime fills the fields
 * through this constructor, in its parameter order.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the fragment_pay layout: one field per view with an id.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * tvMoneyCount, tvTime and tvTitle share the TextView type, so only the parameter position
   * decides which view lands in which field. The subclass must keep that order.
   */
  protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft,
      LinearLayout llAlipay,
      TextView tvMoneyCount,
      TextView tvTime,
      TextView tvTitle,
      FrameLayout vBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.llAlipay = llAlipay;
    this.tvMoneyCount = tvMoneyCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, with otherwise identical behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters, and the caller attaches
    // the returned root.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone: there is no parent, so there are no parent layout parameters.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, null, false, component);
  }

  public static FragmentPayBinding bind(@NonNull View view) {
    // Reuses or creates the binding for an existing fragment_pay tree via the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_pay layout.
    return (FragmentPayBinding)bind(component, view, R.layout.fragment_pay);
  }
}
