/*
 * Provides final, typed access to the four id-bearing views of the fragment_privacy layout, one of
 * which is the app's BaseWebView. Every inflate overload ends at inflateInternal with
 * R.layout.fragment_privacy. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps an existing tree. The concrete subclass
 * produced by the runtime passes the views into this constructor in its parameter order.
 */
package com.talritix.carsharing.databinding;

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

import com.talritix.carsharing.R;
import com.talritix.carsharing.ui.webview.BaseWebView;

/**
 * Binding for the fragment_privacy layout: one field per view with an id.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * Declared as BaseWebView, so the layout element must be BaseWebView or a subclass, or the
   * subclass's cast throws.
   */
  @NonNull
  public final BaseWebView webView;

  /**
   * Each view is assigned unchanged. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft,
      TextView tvTitle,
      FrameLayout vBar,
      BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. If not, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result has no parent layout parameters and is unattached.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  public static FragmentPrivacyBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_privacy tree through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_privacy layout.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}
