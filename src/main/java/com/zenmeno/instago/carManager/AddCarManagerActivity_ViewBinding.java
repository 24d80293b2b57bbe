/*
 * Finds the views of an AddCarManagerActivity layout, stores them in the activity's fields, and
 * sends clicks on three of them to the activity's single onViewClicked method. The two-argument
 * constructor does every lookup against a given source view, and the one-argument form passes the
 * window's decor view as that source. unbind undoes the binding by nulling all twelve fields and
 * detaching the three listeners, and it may be called only once per instance.
 */
package com.zenmeno.instago.carManager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class AddCarManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this instance fills; unbind sets it to null, and a later unbind uses
   * that null to detect a repeat call.
   */
  private AddCarManagerActivity target;

  /**
   * Each view that gets a click listener is also kept here, so unbind can still detach the
   * listener after the activity's field for it has been nulled.
   */
  private View llImageBackView;

  private View tvRightView;

  private View currentChoiceView;

  /**
   * Searches the whole window, so this must run after the activity's content view is set;
   * otherwise the required lookups below find nothing and throw.
   */
  public AddCarManagerActivity_ViewBinding(AddCarManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarManagerActivity_ViewBinding(final AddCarManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // so a layout that drops the view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
    target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    llImageBackView = view;
    // All three clickable views share onViewClicked, so that method must tell them apart by
    // v.getId(); the debouncing listener ignores further taps until its reset, posted to the main
    // thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.current_choice, "field 'currentChoice' and method 'onViewClicked'");
    target.currentChoice = Utils.castView(view, R.id.current_choice, "field 'currentChoice'", TextView.class);
    currentChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // Kept as a plain View, so no type cast is checked for it.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    // The id comes from another library's R class, but the lookup still searches source, so that
    // id must exist in this layout.
    target.listItem = Utils.findRequiredViewAsType(source, top.zibin.luban.R.id.list_item, "field 'listItem'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddCarManagerActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlToolbar = null;
    target.currentChoice = null;
    target.frameLayout = null;
    target.viewTransparent = null;
    target.rlNoData = null;
    target.header = null;
    target.listItem = null;
    target.refreshLayout = null;

    // Removing the listeners lets the views drop the anonymous listener objects, which hold a
    // reference to the activity.
    llImageBackView.setOnClickListener(null);
    llImageBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    currentChoiceView.setOnClickListener(null);
    currentChoiceView = null;
  }
}
