/*
 * Gives typed access to the four TextViews of the item_home_msg layout: content, timeText, title
 * and tvNew. An instance comes either from one of the inflate overloads, which inflate
 * R.layout.item_home_msg through inflateInternal, or from bind on a root already inflated from
 * that layout. The fields are final and filled once by the constructor, in its parameter order.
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
 * Binding for the item_home_msg layout: one field per view with an id.
 */
public abstract class ItemHomeMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNew;

  /**
   * A subclass must pass the views in this order. All four are TextViews, so passing them in
   * another order would, for example, put the title view into content without any compile error.
   */
  protected ItemHomeMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content,
      TextView timeText,
      TextView title,
      TextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.timeText = timeText;
    this.title = title;
    this.tvNew = tvNew;
  }

  /**
   * With attachToRoot true the inflated item is added to root. With false, root only supplies
   * layout parameters and the item stays detached.
   */
  @NonNull
  public static ItemHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMsgBinding>inflateInternal(inflater, R.layout.item_home_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMsgBinding>inflateInternal(inflater, R.layout.item_home_msg, null, false, component);
  }

  public static ItemHomeMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_home_msg layout.
    return (ItemHomeMsgBinding)bind(component, view, R.layout.item_home_msg);
  }
}
