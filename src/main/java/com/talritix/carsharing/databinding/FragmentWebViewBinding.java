/*
 * Gives code typed access to the views of the fragment_web_view layout: a root ConstraintLayout,
 * two FrameLayouts, a RecyclerView, a TextView and a BaseWebView. A caller gets an instance either
 * by inflating the layout through one of the inflate overloads or by wrapping an already inflated
 * root with bind. Every public overload ends in the library's inflateInternal or bind, called with
 * R.layout.fragment_web_view. The view fields are final and set only by the constructor, so a
 * subclass must pass each view in the parameter order given here.
 */
package com.talritix.carsharing.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;
import com.talritix.carsharing.ui.webview.BaseWebView;

/**
 * Binding for the fragment_web_view layout: one field per view with an id.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvNewMsgCount;

  @NonNull
  public final FrameLayout vBar;

  @NonNull
  public final BaseWebView webView;

  /**
   * Stores the views exactly as the subclass passes them. _localFieldCount goes to the base class,
   * which uses it to size its tracking of observed fields.
   */
  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent,
      FrameLayout flMsg,
      RecyclerView rvMenu,
      TextView tvNewMsgCount,
      FrameLayout vBar,
      BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.flMsg = flMsg;
    this.rvMenu = rvMenu;
    this.tvNewMsgCount = tvNewMsgCount;
    this.vBar = vBar;
    this.webView = webView;
  }

  /**
   * Fills in the process-wide default component from DataBindingUtil, which may be null when none
   * was set. When attachToRoot is true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned views are not attached
   * anywhere and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_web_view layout.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
