/*
 * Abstract binding for change_count_pop that exposes six views of the layout: a button, an edit
 * text, an image and three text views. The inflate overloads all end in inflateInternal with
 * R.layout.change_count_pop, and bind wraps a view already inflated from it; forms without a
 * component use DataBindingUtil's default one.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the change_count_pop layout: one field per view with an id.
 */
public abstract class ChangeCountPopBinding extends ViewDataBinding {
  @NonNull
  public final Button bncodecommit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSecond;

  /**
   * Parameters run in field name order, not layout order; the subclass pulls each from its own
   * array slot, so a new view needs both a field here and a matching argument there.
   */
  protected ChangeCountPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bncodecommit,
      EditText etCode,
      ImageView ivClose,
      TextView tvPhoneNumber,
      TextView tvResend,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bncodecommit = bncodecommit;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResend = tvResend;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ChangeCountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeCountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeCountPopBinding>inflateInternal(inflater, R.layout.change_count_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeCountPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeCountPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout attributes are not applied until the caller adds it with
    // params.
    return ViewDataBinding.<ChangeCountPopBinding>inflateInternal(inflater, R.layout.change_count_pop, null, false, component);
  }

  public static ChangeCountPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeCountPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated change_count_pop layout.
    return (ChangeCountPopBinding)bind(component, view, R.layout.change_count_pop);
  }
}
