/*
 * Holds typed references to the views of the custom camera layout and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. The inflate and bind
 * overloads without a component fetch the default component from DataBindingUtil and forward to
 * the overloads that take one. Those overloads hand R.layout.fragment_custom_camera to
 * ViewDataBinding, which builds the binding. FragmentCustomCameraBindingImpl supplies each view
 * through the protected constructor, which stores it in a final field so callers reach the
 * preview, buttons and title bar without looking views up by id.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

public abstract class FragmentCustomCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clTake;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView lightButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vBar;

  /**
   * Arguments must come in exactly this order, because the subclass casts each one from a bindings
   * array by slot index. Swapping two parameters of the same type, such as two ImageViews, would
   * compile but point the fields at the wrong views.
   */
  protected FragmentCustomCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumButton, ImageView cancelButton, ConstraintLayout clConfirm,
      ConstraintLayout clTake, ImageView confirmButton, ImageView imgPicture, ImageView ivBack,
      ImageView lightButton, PreviewView previewView, RelativeLayout rlTitle,
      ImageView takePhotoButton, TextView tvLeftText, TextView tvTitle, FrameLayout vBar) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.cancelButton = cancelButton;
    this.clConfirm = clConfirm;
    this.clTake = clTake;
    this.confirmButton = confirmButton;
    this.imgPicture = imgPicture;
    this.ivBack = ivBack;
    this.lightButton = lightButton;
    this.previewView = previewView;
    this.rlTitle = rlTitle;
    this.takePhotoButton = takePhotoButton;
    this.tvLeftText = tvLeftText;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with it false, root is only
    // used to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the XML to inflate, and the generic argument types the returned binding
    // as this class.
    return ViewDataBinding.<FragmentCustomCameraBinding>inflateInternal(inflater, R.layout.fragment_custom_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomCameraBinding>inflateInternal(inflater, R.layout.fragment_custom_camera, null, false, component);
  }

  public static FragmentCustomCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The existing view is matched against the layout id and the result is cast, so the view must
    // be the root of a fragment_custom_camera layout.
    return (FragmentCustomCameraBinding)bind(component, view, R.layout.fragment_custom_camera);
  }
}
