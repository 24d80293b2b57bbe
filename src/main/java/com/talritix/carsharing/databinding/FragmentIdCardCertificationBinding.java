/*
 * Exposes the views of the identity card certification layout as final fields and offers static
 * factories to inflate the layout or bind an existing root. The views are a title bar, two input
 * rows for a name and a card number, hint texts and a next button. Overloads without a component
 * use DataBindingUtil's default component and forward to the overloads that take one. Those
 * overloads pass R.layout.fragment_id_card_certification to ViewDataBinding, and the library's
 * concrete binding fills the fields through the protected constructor.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

public abstract class FragmentIdCardCertificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edMyIdCardNumber;

  @NonNull
  public final EditText edMyName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMyIdCardNumber;

  @NonNull
  public final LinearLayout llMyName;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCardHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * The 13 views must arrive in this order. Adjacent parameters share a type, such as the two
   * EditTexts and three LinearLayouts, so a reorder would compile yet swap which view each field
   * refers to.
   */
  protected FragmentIdCardCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText edMyIdCardNumber, EditText edMyName,
      ImageView ivBack, LinearLayout llMyIdCardNumber, LinearLayout llMyName, LinearLayout llTop,
      RelativeLayout rlTitle, TextView tvCardHint, TextView tvHint, TextView tvLeftText,
      TextView tvTitle, FrameLayout vBar) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edMyIdCardNumber = edMyIdCardNumber;
    this.edMyName = edMyName;
    this.ivBack = ivBack;
    this.llMyIdCardNumber = llMyIdCardNumber;
    this.llMyName = llMyName;
    this.llTop = llTop;
    this.rlTitle = rlTitle;
    this.tvCardHint = tvCardHint;
    this.tvHint = tvHint;
    this.tvLeftText = tvLeftText;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @NonNull
  public static FragmentIdCardCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdCardCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id through ViewDataBinding, typed as this class through the generic
    // argument.
    return ViewDataBinding.<FragmentIdCardCertificationBinding>inflateInternal(inflater, R.layout.fragment_id_card_certification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdCardCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdCardCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is fixed to null and attachToRoot to false, so the view is never attached here.
    return ViewDataBinding.<FragmentIdCardCertificationBinding>inflateInternal(inflater, R.layout.fragment_id_card_certification, null, false, component);
  }

  public static FragmentIdCardCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdCardCertificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must be the root of a fragment_id_card_certification layout, since the
    // binding found for it is cast to this type.
    return (FragmentIdCardCertificationBinding)bind(component, view, R.layout.fragment_id_card_certification);
  }
}
