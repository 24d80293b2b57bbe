/*
 * Connects RentalManagementActivity to its layout by storing twenty-one views into its fields and
 * attaching debounced listeners to eleven of them. Clicks are split between two methods. The back
 * area and right text go to onClick. The no-rental-time text, city row, enclosure text, price
 * rows, weekend and month choosers and save button go to onViewClick. Moving a view between these
 * methods means moving its id handling in the activity too. unbind nulls all fields, removes all
 * eleven listeners and throws if called twice.
 */
package com.zenmeno.instago.car.rentalManage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of RentalManagementActivity (screen) by id and routes their clicks to the click methods.
 */
public class RentalManagementActivity_ViewBinding implements Unbinder {
    private RentalManagementActivity target;

    /**
     * These references to the eleven clickable views exist so unbind can detach each listener
     * after the fields are cleared.
     */
    private View viewLlImageBack;
    private View viewTvRight;
    private View viewTvNoRentalTime;
    private View viewRlCity;
    private View viewTvEnclosure;
    private View viewRlRentalPrice;
    private View viewRlWeekendPrice;
    private View viewWeekendChose;
    private View viewMonthChose;
    private View viewRlHolidaysPrice;
    private View viewBtnCarRentSave;

    public RentalManagementActivity_ViewBinding(RentalManagementActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RentalManagementActivity_ViewBinding(final RentalManagementActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once as a View, then cast into the field, and the same instance
        // receives the listener. The description covers both uses if the id is missing or the type
        // is wrong.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onClick'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // A debounced listener drops a repeat tap that arrives before the previous one is
        // processed. It captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These views are only stored. A missing id or a mismatched type aborts the constructor
        // with an exception.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // The right text is clickable here, unlike on the colleague rent screen, and it goes to
        // onClick rather than onViewClick.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // From here on every listener calls onViewClick, so the activity's two handlers split the
        // clickable views between them.
        view = Utils.findRequiredView(source, R.id.tv_no_rental_time, "field 'tvNoRentalTime' and method 'onViewClick'");
        target.tvNoRentalTime = Utils.castView(view, R.id.tv_no_rental_time, "field 'tvNoRentalTime'", TextView.class);
        viewTvNoRentalTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The city text is stored as a field while its surrounding row, bound next, takes the
        // clicks.
        target.tvSetCity = Utils.findRequiredViewAsType(source, R.id.tv_set_city, "field 'tvSetCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClick'");
        target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
        viewRlCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The address title is stored only, with no listener.
        target.tvPickReturnAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_pick_return_address_title, "field 'tvPickReturnAddressTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_enclosure, "field 'tvEnclosure' and method 'onViewClick'");
        target.tvEnclosure = Utils.castView(view, R.id.tv_enclosure, "field 'tvEnclosure'", TextView.class);
        viewTvEnclosure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The field name differs from the id it is bound to, so a layout change must keep the id
        // lly_pick_return_address and the RelativeLayout type.
        target.llyCarAddress = Utils.findRequiredViewAsType(source, R.id.lly_pick_return_address, "field 'llyCarAddress'", RelativeLayout.class);
        // The price inputs get no listener, while their rows do.
        target.etRentalPrice = Utils.findRequiredViewAsType(source, R.id.et_rental_price, "field 'etRentalPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_rental_price, "field 'rlRentalPrice' and method 'onViewClick'");
        target.rlRentalPrice = Utils.castView(view, R.id.rl_rental_price, "field 'rlRentalPrice'", RelativeLayout.class);
        viewRlRentalPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.etWeekendPrice = Utils.findRequiredViewAsType(source, R.id.et_weekend_price, "field 'etWeekendPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_weekend_price, "field 'rlWeekendPrice' and method 'onViewClick'");
        target.rlWeekendPrice = Utils.castView(view, R.id.rl_weekend_price, "field 'rlWeekendPrice'", RelativeLayout.class);
        viewRlWeekendPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.weekend_chose, "field 'weekendChose' and method 'onViewClick'");
        target.weekendChose = Utils.castView(view, R.id.weekend_chose, "field 'weekendChose'", TextView.class);
        viewWeekendChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_chose, "field 'monthChose' and method 'onViewClick'");
        target.monthChose = Utils.castView(view, R.id.month_chose, "field 'monthChose'", TextView.class);
        viewMonthChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The holiday chooser text is stored only, and clicks go to the holidays price row bound
        // next.
        target.tvHolidayChose = Utils.findRequiredViewAsType(source, R.id.tv_holiday_chose, "field 'tvHolidayChose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_holidays_price, "field 'rlHolidaysPrice' and method 'onViewClick'");
        target.rlHolidaysPrice = Utils.castView(view, R.id.rl_holidays_price, "field 'rlHolidaysPrice'", RelativeLayout.class);
        viewRlHolidaysPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // The save button is routed to onViewClick, unlike the back area and the right text.
        view = Utils.findRequiredView(source, R.id.btn_car_rent_save, "field 'btnCarRentSave' and method 'onViewClick'");
        target.btnCarRentSave = Utils.castView(view, R.id.btn_car_rent_save, "field 'btnCarRentSave'", Button.class);
        viewBtnCarRentSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RentalManagementActivity target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first so any later call fails the check above even if cleanup stops
        // partway.
        this.target = null;

        target.llImageBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.tvNoRentalTime = null;
        target.tvSetCity = null;
        target.rlCity = null;
        target.tvPickReturnAddressTitle = null;
        target.tvEnclosure = null;
        target.llyCarAddress = null;
        target.etRentalPrice = null;
        target.rlRentalPrice = null;
        target.etWeekendPrice = null;
        target.rlWeekendPrice = null;
        target.weekendChose = null;
        target.monthChose = null;
        target.tvHolidayChose = null;
        target.rlHolidaysPrice = null;
        target.btnCarRentSave = null;

        // Removing the listeners releases the captured activity from all eleven views.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvNoRentalTime.setOnClickListener(null);
        viewTvNoRentalTime = null;
        viewRlCity.setOnClickListener(null);
        viewRlCity = null;
        viewTvEnclosure.setOnClickListener(null);
        viewTvEnclosure = null;
        viewRlRentalPrice.setOnClickListener(null);
        viewRlRentalPrice = null;
        viewRlWeekendPrice.setOnClickListener(null);
        viewRlWeekendPrice = null;
        viewWeekendChose.setOnClickListener(null);
        viewWeekendChose = null;
        viewMonthChose.setOnClickListener(null);
        viewMonthChose = null;
        viewRlHolidaysPrice.setOnClickListener(null);
        viewRlHolidaysPrice = null;
        viewBtnCarRentSave.setOnClickListener(null);
        viewBtnCarRentSave = null;
    }
}
