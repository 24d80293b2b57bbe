/*
 * Exposes the four TextViews of the dialog_privacy_auth layout, including the ones named NO and
 * YES, and provides the static ways to get a binding for it. The overloads without a component
 * take DataBindingUtil's default and forward it. The ones with a component pass the layout
 * resource to ViewDataBinding.inflateInternal, which inflates the tree and returns the concrete
 * subclass. bind wraps a view that is already inflated.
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
 * Binding for the dialog_privacy_auth layout: one field per view with an id.
 */
public abstract class DialogPrivacyAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView NO;

  @NonNull
  public final TextView YES;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the four views exactly as the subclass passes them; the fields are final and never
   * reassigned.
   */
  protected DialogPrivacyAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView NO,
      TextView YES,
      TextView tvMsg,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NO = NO;
    this.YES = YES;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPrivacyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters, and a null root
    // contributes none.
    return ViewDataBinding.<DialogPrivacyAuthBinding>inflateInternal(inflater, R.layout.dialog_privacy_auth, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogPrivacyAuthBinding>inflateInternal(inflater, R.layout.dialog_privacy_auth, null, false, component);
  }

  public static DialogPrivacyAuthBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_privacy_auth layout.
    return (DialogPrivacyAuthBinding)bind(component, view, R.layout.dialog_privacy_auth);
  }
}
