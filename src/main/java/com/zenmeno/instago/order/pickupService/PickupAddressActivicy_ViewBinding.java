/*
 * Connects the views of the pickup address layout to the fields of PickupAddressActivicy and sends
 * clicks on the back area, the two address rows and the commit button to its onClick. The
 * constructor finds each view by id, failing if one is missing, and keeps the four clickable views
 * so that unbind can remove their listeners. unbind clears the activity's view fields and those
 * listeners, and it may run only once.
 */
package com.zenmeno.instago.order.pickupService;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class PickupAddressActivicy_ViewBinding implements Unbinder {
  private PickupAddressActivicy target;

  private View llImageBackView;
  private View rlAddressSongView;
  private View rlAddressHuanView;
  private View bnCommitView;

  @UiThread
  public PickupAddressActivicy_ViewBinding(PickupAddressActivicy target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // initView does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupAddressActivicy_ViewBinding(final PickupAddressActivicy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onClick'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too closely, so a
    // quick double tap cannot open the map twice or commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tvTip'", TextView.class);
    target.cbSong = Utils.findRequiredViewAsType(source, R.id.cb_song, "field 'cbSong'", CheckBox.class);
    target.tvAddressSong = Utils.findRequiredViewAsType(source, R.id.tv_address_song, "field 'tvAddressSong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_song, "field 'rlAddressSong' and method 'onClick'");
    target.rlAddressSong = Utils.castView(view, R.id.rl_address_song, "field 'rlAddressSong'", RelativeLayout.class);
    rlAddressSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbHuan = Utils.findRequiredViewAsType(source, R.id.cb_huan, "field 'cbHuan'", CheckBox.class);
    target.tvAddressHuan = Utils.findRequiredViewAsType(source, R.id.tv_address_huan, "field 'tvAddressHuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_huan, "field 'rlAddressHuan' and method 'onClick'");
    target.rlAddressHuan = Utils.castView(view, R.id.rl_address_huan, "field 'rlAddressHuan'", RelativeLayout.class);
    rlAddressHuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // tv2 is bound to the view with id line, not to an id named tv2.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.line, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bn_commit, "field 'bnCommit' and method 'onClick'");
    target.bnCommit = Utils.castView(view, R.id.bn_commit, "field 'bnCommit'", Button.class);
    bnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupAddressActivicy target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvTip = null;
    target.cbSong = null;
    target.tvAddressSong = null;
    target.rlAddressSong = null;
    target.cbHuan = null;
    target.tvAddressHuan = null;
    target.rlAddressHuan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.bnCommit = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
    rlAddressSongView.setOnClickListener(null);
    rlAddressSongView = null;
    rlAddressHuanView.setOnClickListener(null);
    rlAddressHuanView = null;
    bnCommitView.setOnClickListener(null);
    bnCommitView = null;
  }
}
