/*
 * Exposes the views of the driver certification layout as final fields and offers static factories
 * to inflate that layout or bind to an existing root. The views cover the title bar, a scrollable
 * image upload area with two card images and their delete icons, a failure panel with a reason
 * text and buttons, and a success panel. Calls without a component use DataBindingUtil's default
 * component and pass it to the overloads that take one. Those overloads give
 * R.layout.fragment_driver_certification to ViewDataBinding.
 * FragmentDriverCertificationBindingImpl fills the fields through the protected constructor.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

public abstract class FragmentDriverCertificationBinding extends ViewDataBinding {
  @NonNull
  public final Button bnBack;

  @NonNull
  public final Button bnRe;

  @NonNull
  public final Button bnTomanual;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final View centerH;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ImageView delPic1;

  @NonNull
  public final ImageView delPic2;

  @NonNull
  public final ImageView idCardBack;

  @NonNull
  public final ImageView idCardFace;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ConstraintLayout rlSuccess;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView slUpimg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * The order of the 22 view parameters is fixed by the subclass, which casts each from an indexed
   * bindings array. Several are Buttons, ImageViews or TextViews in a row, so reordering them
   * would bind fields to the wrong views with no compile error.
   */
  protected FragmentDriverCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bnBack, Button bnRe, Button bnTomanual, Button buttonStart,
      View centerH, ConstraintLayout clFail, ImageView delPic1, ImageView delPic2,
      ImageView idCardBack, ImageView idCardFace, ImageView ivBack, LinearLayout llTop,
      ConstraintLayout rlSuccess, RelativeLayout rlTitle, NestedScrollView slUpimg, TextView tv1,
      TextView tvHint, TextView tvLeftText, TextView tvReason, TextView tvSuccess, TextView tvTitle,
      FrameLayout vBar) {
    // The subclass passes 0 here, meaning no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bnBack = bnBack;
    this.bnRe = bnRe;
    this.bnTomanual = bnTomanual;
    this.buttonStart = buttonStart;
    this.centerH = centerH;
    this.clFail = clFail;
    this.delPic1 = delPic1;
    this.delPic2 = delPic2;
    this.idCardBack = idCardBack;
    this.idCardFace = idCardFace;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.rlSuccess = rlSuccess;
    this.rlTitle = rlTitle;
    this.slUpimg = slUpimg;
    this.tv1 = tv1;
    this.tvHint = tvHint;
    this.tvLeftText = tvLeftText;
    this.tvReason = tvReason;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @NonNull
  public static FragmentDriverCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through ViewDataBinding with this layout id. The result is typed as this
    // class through the generic argument.
    return ViewDataBinding.<FragmentDriverCertificationBinding>inflateInternal(inflater, R.layout.fragment_driver_certification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is fixed to null and attachToRoot to false, matching the detached result of the
    // one-argument overload.
    return ViewDataBinding.<FragmentDriverCertificationBinding>inflateInternal(inflater, R.layout.fragment_driver_certification, null, false, component);
  }

  public static FragmentDriverCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverCertificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must be the root of a fragment_driver_certification layout, since the
    // looked-up binding is cast to this type.
    return (FragmentDriverCertificationBinding)bind(component, view, R.layout.fragment_driver_certification);
  }
}
