/*
 * Binds the rental time screen's toolbar, calendar, start and end summary and save button to
 * twenty activity fields by id, with no click listeners. unbind nulls the same twenty fields and
 * may run only once.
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
 * Binds RentTimeSelectActivity's calendar, toolbar and summary views to its fields; unbind clears
 * them.
 */
public class RentTimeSelectActivity_ViewBinding implements Unbinder {
  /**
   * The only state; nulled by unbind so a repeat call can be detected.
   */
  private RentTimeSelectActivity target;

  public RentTimeSelectActivity_ViewBinding(RentTimeSelectActivity target) {
    // Looks views up from the decor view, which holds the content only once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RentTimeSelectActivity_ViewBinding(final RentTimeSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or its view is not of the given class, so
    // the screen fails when it opens rather than on first use of a field.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The back container gets a field, but no listener is attached in this class.
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Bound as a TextView, so the layout view with this id must be a TextView or a subclass.
    target.imgToRight = Utils.findRequiredViewAsType(source, R.id.img_to_right, "field 'imgToRight'", TextView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    // The calendar container and calendar view come from the calendar library, and the layout must
    // use exactly those classes.
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.flCurrent = Utils.findRequiredViewAsType(source, R.id.fl_current, "field 'flCurrent'", FrameLayout.class);
    // The field ibCalendar reads the id iv_calendar and is typed ImageView.
    target.ibCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'ibCalendar'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
    target.llyShowRentTime = Utils.findRequiredViewAsType(source, R.id.lly_show_rentTime, "field 'llyShowRentTime'", LinearLayout.class);
    target.btnBookCarSave = Utils.findRequiredViewAsType(source, R.id.btn_book_car_save, "field 'btnBookCarSave'", Button.class);
    // The field llBottom is bound to the id ll_buttom; the two spellings differ, so a rename on
    // either side must keep that id.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RentTimeSelectActivity target = this.target;
    // Throws on a second call instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity drops its view
    // references.
    target.rlRoot = null;
    target.llImageBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.imgToRight = null;
    target.rlTool = null;
    target.tvMonthDay = null;
    target.tvYear = null;
    target.tvLunar = null;
    target.tvCurrentDay = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.flCurrent = null;
    target.ibCalendar = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTimeTotal = null;
    target.llyShowRentTime = null;
    target.btnBookCarSave = null;
    target.llBottom = null;
  }
}
