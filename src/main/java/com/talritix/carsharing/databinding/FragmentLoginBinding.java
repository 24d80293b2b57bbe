/*
 * Exposes the fragment_login layout's eight id views, among them two EditText inputs, a check box
 * and a Button, as public final fields, with static factories to create the binding. The inflate
 * and bind overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which pass R.layout.fragment_login to the base class. A subclass must
 * pass the views in the constructor's parameter order, since each is stored once by position.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the fragment_login layout: one field per view with an id.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAuth;

  /**
   * Held as a TextView, not a Button.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Positions matter: the subclass supplies views in this order, and each lands in the field of
   * the same name.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAuth,
      TextView btnSend,
      CheckBox checkBox,
      EditText edCode,
      EditText edPhone,
      TextView tvAgreement,
      TextView tvLogin,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuth = btnAuth;
    this.btnSend = btnSend;
    this.checkBox = checkBox;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; the layout id decides which XML is inflated and which binding
    // class is created.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new tree has no parent and gets no layout parameters from one.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
