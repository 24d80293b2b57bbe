/*
 * Exposes the five id-bearing views of fragment_message_list as final, typed fields, including a
 * SwipeRefreshLayout and a RecyclerView. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_message_list. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree that
 * already exists. The runtime returns the concrete subclass, which supplies the views in the
 * constructor's parameter order.
 */
package com.talritix.carsharing.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talritix.carsharing.R;

/**
 * Binding for the fragment_message_list layout: one field per view with an id.
 */
public abstract class FragmentMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as android.support.v7.widget.RecyclerView, so the layout element must be that class or a
   * subclass for the subclass's cast to succeed.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * The views are kept exactly as passed. _localFieldCount is forwarded to ViewDataBinding and
   * sizes its tracking of observable fields.
   */
  protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft,
      SwipeRefreshLayout refreshLayout,
      RecyclerView rvList,
      TextView tvTitle,
      FrameLayout vBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated tree to root immediately. With
    // attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, null, false, component);
  }

  public static FragmentMessageListBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_message_list tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_message_list layout.
    return (FragmentMessageListBinding)bind(component, view, R.layout.fragment_message_list);
  }
}
