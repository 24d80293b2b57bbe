/*
 * Binds the list-screen time picker's toolbar, calendar, lease start and end texts, summary and
 * save button to twenty activity fields, with no click listeners. The decor-view constructor needs
 * the content view set first; unbind nulls every field and throws if called again.
 */
package com.zenmeno.instago.rentCar.timeSelect;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.renvenix.golo3.R;

/**
 * Binds UseCarListTimeSelectActivity's calendar, start/end tabs and summary views to its fields;
 * unbind clears them.
 */
public class UseCarListTimeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  private UseCarListTimeSelectActivity target;

  public UseCarListTimeSelectActivity_ViewBinding(UseCarListTimeSelectActivity target) {
    // Delegates with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public UseCarListTimeSelectActivity_ViewBinding(final UseCarListTimeSelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the layout lacks the id or the
    // view has another type, so the screen fails when it opens rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.imgToRight = Utils.findRequiredViewAsType(source, R.id.img_to_right, "field 'imgToRight'", TextView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    target.flCurrent = Utils.findRequiredViewAsType(source, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
    target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ibCalendar'", ImageView.class);
    // Two pairs of start and end texts are bound: these lease texts, and tvStartTime and tvEndTime
    // further down, each pair with its own ids.
    target.tvLeaseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_start_time, "field 'tvLeaseStartTime'", TextView.class);
    target.tvLeaseEndTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_end_time, "field 'tvLeaseEndTime'", TextView.class);
    target.btnBookCarSave = Utils.findRequiredViewAsType(source, R.id.btn_book_car_save, "field 'btnBookCarSave'", Button.class);
    // Here llyShowRentTime is bound to ly_show_rent_time, a different id from the one the rental
    // time screen's binding uses, so the two layouts cannot be swapped.
    target.llyShowRentTime = Utils.findRequiredViewAsType(source, R.id.ly_show_rent_time, "field 'llyShowRentTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
    // The calendarLayout field is bound to the id linearLayout, but the view must be a
    // CalendarLayout in the layout or the cast throws.
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    UseCarListTimeSelectActivity target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every constructor field is nulled, so the activity keeps no view references after unbind.
    target.tvTitle = null;
    target.llImageBack = null;
    target.ivRight = null;
    target.imgToRight = null;
    target.rlTool = null;
    target.tvYear = null;
    target.tvMonthDay = null;
    target.tvLunar = null;
    target.tvCurrentDay = null;
    target.flCurrent = null;
    target.ibCalendar = null;
    target.tvLeaseStartTime = null;
    target.tvLeaseEndTime = null;
    target.btnBookCarSave = null;
    target.llyShowRentTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTimeTotal = null;
    target.calendarLayout = null;
    target.calendarView = null;
  }
}
