/*
 * Exposes the views of the mine_main_fragment_layout_new layout as final typed fields and offers
 * static factories that inflate or bind that layout. All factories end in
 * ViewDataBinding.inflateInternal or bind with this layout id, and they cast the resulting binding
 * to this type. The constructor only stores the views it receives, so a subclass that finds them
 * must pass them in the declared parameter order.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;

public abstract class MineMainFragmentLayoutNewBinding extends ViewDataBinding {
  /**
   * The fields are filled once by the constructor and never reassigned, and the annotations mark
   * each one as non-null.
   */
  @android.support.annotation.NonNull
  public final android.widget.TextView authWhatFinish;
  @android.support.annotation.NonNull
  public final android.widget.TextView authWhatGoing;
  @android.support.annotation.NonNull
  public final android.widget.TextView doneSuccess;
  @android.support.annotation.NonNull
  public final android.widget.ImageView imageEdit;
  @android.support.annotation.NonNull
  public final android.widget.ImageView imgBanner;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout infoArea;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout itemLayout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout llyAnthencationFinish;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout llyAnthencationGoing;
  @android.support.annotation.NonNull
  public final com.zenmeno.instago.view.CircleImageView mineHead;
  @android.support.annotation.NonNull
  public final android.widget.TextView mineName;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout rlCouponList;
  @android.support.annotation.NonNull
  public final android.widget.RelativeLayout rlInviteFriends;
  @android.support.annotation.NonNull
  public final android.widget.ImageButton switchRole;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvAnthencation;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCouponPack;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvInviteFriends;
  @android.support.annotation.NonNull
  public final com.zenmeno.instago.view.customview.WaveView waveView;

    /**
     * The views arrive in alphabetical order by field name, and _localFieldCount gives the number
     * of observable fields the base class tracks.
     */
    protected MineMainFragmentLayoutNewBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.TextView authWhatFinish,
        android.widget.TextView authWhatGoing,
        android.widget.TextView doneSuccess,
        android.widget.ImageView imageEdit,
        android.widget.ImageView imgBanner,
        android.widget.RelativeLayout infoArea,
        android.widget.LinearLayout itemLayout,
        android.widget.LinearLayout llyAnthencationFinish,
        android.widget.LinearLayout llyAnthencationGoing,
        com.zenmeno.instago.view.CircleImageView mineHead,
        android.widget.TextView mineName,
        android.widget.RelativeLayout rlCouponList,
        android.widget.RelativeLayout rlInviteFriends,
        android.widget.ImageButton switchRole,
        android.widget.TextView tvAnthencation,
        android.widget.TextView tvCouponPack,
        android.widget.TextView tvInviteFriends,
        com.zenmeno.instago.view.customview.WaveView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authWhatFinish = authWhatFinish;
        this.authWhatGoing = authWhatGoing;
        this.doneSuccess = doneSuccess;
        this.imageEdit = imageEdit;
        this.imgBanner = imgBanner;
        this.infoArea = infoArea;
        this.itemLayout = itemLayout;
        this.llyAnthencationFinish = llyAnthencationFinish;
        this.llyAnthencationGoing = llyAnthencationGoing;
        this.mineHead = mineHead;
        this.mineName = mineName;
        this.rlCouponList = rlCouponList;
        this.rlInviteFriends = rlInviteFriends;
        this.switchRole = switchRole;
        this.tvAnthencation = tvAnthencation;
        this.tvCouponPack = tvCouponPack;
        this.tvInviteFriends = tvInviteFriends;
        this.waveView = waveView;
    }
    /**
     * Uses the default binding component set through DataBindingUtil. attachToRoot decides whether
     * the inflated layout is added to root.
     */
    public static MineMainFragmentLayoutNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with an explicit binding component and casts the result of inflateInternal to this
     * type.
     */
    @Deprecated
    public static MineMainFragmentLayoutNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object bindingComponent) {
        return (MineMainFragmentLayoutNewBinding)ViewDataBinding.inflateInternal(inflater
            , com.renvenix.golo3.R.layout.mine_main_fragment_layout_new, root, attachToRoot,  bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static MineMainFragmentLayoutNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineMainFragmentLayoutNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        return (MineMainFragmentLayoutNewBinding)ViewDataBinding.inflateInternal(inflater
            , com.renvenix.golo3.R.layout.mine_main_fragment_layout_new, null, false,  bindingComponent);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one, using the
     * default component.
     */
    public static MineMainFragmentLayoutNewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineMainFragmentLayoutNewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable Object bindingComponent) {
        // Passes the layout id so the library can create the matching binding, which is then cast
        // to this type.
        return (MineMainFragmentLayoutNewBinding)bind(bindingComponent, view, com.renvenix.golo3.R.layout.mine_main_fragment_layout_new);
    }
}
