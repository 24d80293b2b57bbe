/*
 * Connects ColleagueRentActivity to its layout by storing seventeen views into its fields. Seven
 * of them (back area, rental price row, weekend price row, weekend and month choosers, holidays
 * price row and save button) forward clicks through debounced listeners to the activity's one
 * onClick. That method has to branch on the clicked view's id to tell them apart. unbind nulls all
 * seventeen fields and removes the seven listeners, and it may be called only once after
 * construction.
 */
package com.zenmeno.instago.car.rentalManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of ColleagueRentActivity (screen) by id and routes their clicks to the click methods.
 */
public class ColleagueRentActivity_ViewBinding implements Unbinder {
    private ColleagueRentActivity target;

    /**
     * These references to the seven clickable views let unbind clear their listeners after the
     * activity's fields are already null.
     */
    private View viewLlImageBack;
    private View viewRlRentalPrice;
    private View viewRlWeekendPrice;
    private View viewWeekendChose;
    private View viewMonthChose;
    private View viewBtnCarRentSave;
    private View viewRlHolidaysPrice;

    public ColleagueRentActivity_ViewBinding(ColleagueRentActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ColleagueRentActivity_ViewBinding(final ColleagueRentActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is looked up once as a View, then cast for the field and reused for the
        // listener. The description names both uses if the lookup or the cast fails.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onClick'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // A debounced listener ignores a repeat tap that arrives before the earlier one is
        // handled. The anonymous class captures target, so it is removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These views are only stored, with no listener attached. A missing id or a different view
        // type still aborts binding with an exception.
        target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // The allow switch is bound as a field only, so any toggle handling has to be set by the
        // activity itself.
        target.swAllow = Utils.findRequiredViewAsType(source, R.id.sw_allow, "field 'swAllow'", Switch.class);
        // The price inputs are stored as fields, while the rows around them carry the click
        // listeners.
        target.etRentalPrice = Utils.findRequiredViewAsType(source, R.id.et_rental_price, "field 'etRentalPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_rental_price, "field 'rlRentalPrice' and method 'onClick'");
        target.rlRentalPrice = Utils.castView(view, R.id.rl_rental_price, "field 'rlRentalPrice'", RelativeLayout.class);
        viewRlRentalPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The weekend price input gets no listener; its row, bound next, does.
        target.etWeekendPrice = Utils.findRequiredViewAsType(source, R.id.et_weekend_price, "field 'etWeekendPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_weekend_price, "field 'rlWeekendPrice' and method 'onClick'");
        target.rlWeekendPrice = Utils.castView(view, R.id.rl_weekend_price, "field 'rlWeekendPrice'", RelativeLayout.class);
        viewRlWeekendPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.weekend_chose, "field 'weekendChose' and method 'onClick'");
        target.weekendChose = Utils.castView(view, R.id.weekend_chose, "field 'weekendChose'", TextView.class);
        viewWeekendChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_chose, "field 'monthChose' and method 'onClick'");
        target.monthChose = Utils.castView(view, R.id.month_chose, "field 'monthChose'", TextView.class);
        viewMonthChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The save button is routed to the same onClick as every other clickable view here.
        view = Utils.findRequiredView(source, R.id.btn_car_rent_save, "field 'btnCarRentSave' and method 'onClick'");
        target.btnCarRentSave = Utils.castView(view, R.id.btn_car_rent_save, "field 'btnCarRentSave'", Button.class);
        viewBtnCarRentSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_holidays_price, "field 'rlHolidaysPrice' and method 'onClick'");
        target.rlHolidaysPrice = Utils.castView(view, R.id.rl_holidays_price, "field 'rlHolidaysPrice'", RelativeLayout.class);
        viewRlHolidaysPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The holiday chooser text is only stored, while clicks go to the holidays price row above
        // it.
        target.tvHolidayChose = Utils.findRequiredViewAsType(source, R.id.tv_holiday_chose, "field 'tvHolidayChose'", TextView.class);
    }

    @Override
    public void unbind() {
        ColleagueRentActivity target = this.target;
        // A second unbind throws, so cleanup has to be done exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so a repeated call fails the check above.
        this.target = null;

        target.llImageBack = null;
        target.rlCity = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.swAllow = null;
        target.etRentalPrice = null;
        target.rlRentalPrice = null;
        target.etWeekendPrice = null;
        target.rlWeekendPrice = null;
        target.weekendChose = null;
        target.monthChose = null;
        target.btnCarRentSave = null;
        target.rlHolidaysPrice = null;
        target.tvHolidayChose = null;

        // Every listener is detached so none of the views keeps the activity reachable through the
        // captured target.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewRlRentalPrice.setOnClickListener(null);
        viewRlRentalPrice = null;
        viewRlWeekendPrice.setOnClickListener(null);
        viewRlWeekendPrice = null;
        viewWeekendChose.setOnClickListener(null);
        viewWeekendChose = null;
        viewMonthChose.setOnClickListener(null);
        viewMonthChose = null;
        viewBtnCarRentSave.setOnClickListener(null);
        viewBtnCarRentSave = null;
        viewRlHolidaysPrice.setOnClickListener(null);
        viewRlHolidaysPrice = null;
    }
}
