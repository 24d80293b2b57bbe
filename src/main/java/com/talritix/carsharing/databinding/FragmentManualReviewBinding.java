/*
 * Exposes the fragment_manual_review layout's twelve id views, three idCard image views each
 * beside a delPic image view, a title bar and a next button, as public final fields, and provides
 * the static inflate and bind factories. Overloads without a component take DataBindingUtil's
 * default one and forward to the deprecated overloads, which pass R.layout.fragment_manual_review
 * to the base class. The constructor stores each view by position, so a subclass must supply them
 * in its parameter order.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the fragment_manual_review layout: one field per view with an id.
 */
public abstract class FragmentManualReviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView delPic1;

  @NonNull
  public final ImageView delPic2;

  @NonNull
  public final ImageView delPic3;

  @NonNull
  public final ImageView idCardBack;

  @NonNull
  public final ImageView idCardFace;

  @NonNull
  public final ImageView idCardInhand;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * Parameter order is alphabetical by field name, not layout order: delPic1 to delPic3 precede
   * the idCard views.
   */
  protected FragmentManualReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      ImageView delPic1,
      ImageView delPic2,
      ImageView delPic3,
      ImageView idCardBack,
      ImageView idCardFace,
      ImageView idCardInhand,
      ImageView ivBack,
      RelativeLayout rlTitle,
      TextView tvLeftText,
      TextView tvTitle,
      FrameLayout vBar) {
    // _localFieldCount is handed to ViewDataBinding; each view is then stored once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.delPic1 = delPic1;
    this.delPic2 = delPic2;
    this.delPic3 = delPic3;
    this.idCardBack = idCardBack;
    this.idCardFace = idCardFace;
    this.idCardInhand = idCardInhand;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvLeftText = tvLeftText;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @NonNull
  public static FragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters when given; attachToRoot decides whether the new tree
    // becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManualReviewBinding>inflateInternal(inflater, R.layout.fragment_manual_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places getRoot() in a view tree.
    return ViewDataBinding.<FragmentManualReviewBinding>inflateInternal(inflater, R.layout.fragment_manual_review, null, false, component);
  }

  /**
   * Fetches the binding for a view already inflated from this layout, with the default component.
   */
  public static FragmentManualReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_manual_review layout.
    return (FragmentManualReviewBinding)bind(component, view, R.layout.fragment_manual_review);
  }
}
