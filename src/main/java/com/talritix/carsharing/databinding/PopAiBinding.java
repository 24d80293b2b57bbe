/*
 * Typed access to the pop_ai layout: two ImageViews, two LinearLayouts and three TextViews, kept
 * in final fields. A caller gets one by inflating R.layout.pop_ai through an inflate overload,
 * which ends in inflateInternal, or by calling bind on a root already inflated from that layout.
 * The constructor is the only place the fields are set, in its parameter order, so a subclass must
 * pass the views in that order.
 */
package com.talritix.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Binding for the pop_ai layout: one field per view with an id.
 */
public abstract class PopAiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAiListen;

  @NonNull
  public final ImageView imgAiSay;

  @NonNull
  public final LinearLayout llAiListen;

  @NonNull
  public final LinearLayout llSay;

  @NonNull
  public final TextView tvCloseAi;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvRecognizer;

  /**
   * Parameters follow the alphabetical order of the fields. The three TextViews tvCloseAi,
   * tvListen and tvRecognizer share a type, so only their position decides which field gets which
   * view.
   */
  protected PopAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAiListen,
      ImageView imgAiSay,
      LinearLayout llAiListen,
      LinearLayout llSay,
      TextView tvCloseAi,
      TextView tvListen,
      TextView tvRecognizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAiListen = imgAiListen;
    this.imgAiSay = imgAiSay;
    this.llAiListen = llAiListen;
    this.llSay = llSay;
    this.tvCloseAi = tvCloseAi;
    this.tvListen = tvListen;
    this.tvRecognizer = tvRecognizer;
  }

  @NonNull
  public static PopAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAiBinding>inflateInternal(inflater, R.layout.pop_ai, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree: the parent is null and attachToRoot is false, so the caller must
   * place getRoot into a window or container itself.
   */
  @NonNull
  public static PopAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopAiBinding>inflateInternal(inflater, R.layout.pop_ai, null, false, component);
  }

  public static PopAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pop_ai layout.
    return (PopAiBinding)bind(component, view, R.layout.pop_ai);
  }
}
