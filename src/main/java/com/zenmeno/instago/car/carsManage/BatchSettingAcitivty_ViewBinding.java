/*
 * Looks up the batch-setting screen's views under a root view and stores them in the activity's
 * fields: the toolbar, the model and number rows with their checkboxes, rental and weekend price
 * inputs, holiday, city and address rows, the save button and two chooser texts. Nine of them, the
 * back row, the rental, weekend, holiday and city rows, the car address row, the save button and
 * both choosers, get debounced listeners that all call the activity's one onClick, so that method
 * must branch on view id. Those nine views are also kept here so unbind() can remove their
 * listeners. unbind() clears the 27 fields first and may run only once.
 */
package com.zenmeno.instago.car.carsManage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binds the views of BatchSettingAcitivty (screen) by id and routes their clicks to the click methods.
 */
public class BatchSettingAcitivty_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind(), which is how a second call is detected.
     */
    private BatchSettingAcitivty target;

    /**
     * Saved only for unbind(): once the activity's fields are nulled, these are the remaining
     * handles for detaching the nine listeners.
     */
    private View viewLlImageBack;
    private View viewRlRentalPrice;
    private View viewRlWeekendPrice;
    private View viewRlHolidaysPrice;
    private View viewRlCity;
    private View viewLlyCarAddress;
    private View viewBtnCarRentSave;
    private View viewWeekendChose;
    private View viewMonthChose;

    public BatchSettingAcitivty_ViewBinding(BatchSettingAcitivty target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it.
     */
    public BatchSettingAcitivty_ViewBinding(final BatchSettingAcitivty target, View source) {
        this.target = target;

        View view;
        // The quoted text becomes part of the exception message when the id is missing, naming
        // both the field and the click method.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onClick'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // The debouncing base drops a tap that follows another before clicks have been re-enabled
        // on the main thread, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The toolbar views other than the back row are plain lookups with no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.ll_right_text, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.rlModel = Utils.findRequiredViewAsType(source, R.id.rl_model, "field 'rlModel'", RelativeLayout.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        // Plain lookups like this one throw if the id is missing or the view has a different
        // class; no listener is attached.
        target.etRentalPrice = Utils.findRequiredViewAsType(source, R.id.et_rental_price, "field 'etRentalPrice'", EditText.class);
        // Tapping this row reaches onClick with the row as the argument, not the price input
        // above.
        view = Utils.findRequiredView(source, R.id.rl_rental_price, "field 'rlRentalPrice' and method 'onClick'");
        target.rlRentalPrice = Utils.castView(view, R.id.rl_rental_price, "field 'rlRentalPrice'", RelativeLayout.class);
        viewRlRentalPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weekend_price, "field 'rlWeekendPrice' and method 'onClick'");
        target.rlWeekendPrice = Utils.castView(view, R.id.rl_weekend_price, "field 'rlWeekendPrice'", RelativeLayout.class);
        viewRlWeekendPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvHolidayChose = Utils.findRequiredViewAsType(source, R.id.tv_holiday_chose, "field 'tvHolidayChose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_holidays_price, "field 'rlHolidaysPrice' and method 'onClick'");
        target.rlHolidaysPrice = Utils.castView(view, R.id.rl_holidays_price, "field 'rlHolidaysPrice'", RelativeLayout.class);
        viewRlHolidaysPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_set_city is a plain lookup; only the rl_city row below takes clicks.
        target.tvSetCity = Utils.findRequiredViewAsType(source, R.id.tv_set_city, "field 'tvSetCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
        target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
        viewRlCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_address and tv_address_str only display text; clicks for the address area arrive
        // through lly_car_address.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_car_address, "field 'llyCarAddress' and method 'onClick'");
        // castView requires lly_car_address to be a RelativeLayout; any other class in the layout
        // throws here.
        target.llyCarAddress = Utils.castView(view, R.id.lly_car_address, "field 'llyCarAddress'", RelativeLayout.class);
        viewLlyCarAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The save button shares onClick with every other listener here; only the view passed in
        // tells them apart.
        view = Utils.findRequiredView(source, R.id.btn_car_rent_save, "field 'btnCarRentSave' and method 'onClick'");
        target.btnCarRentSave = Utils.castView(view, R.id.btn_car_rent_save, "field 'btnCarRentSave'", Button.class);
        viewBtnCarRentSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The two checkboxes get no listener from this binding, so their changes are not routed to
        // onClick.
        target.cbModel = Utils.findRequiredViewAsType(source, R.id.cb_model, "field 'cbModel'", CheckBox.class);
        target.cbNumber = Utils.findRequiredViewAsType(source, R.id.cb_number, "field 'cbNumber'", CheckBox.class);
        target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", TextView.class);
        target.etWeekendPrice = Utils.findRequiredViewAsType(source, R.id.et_weekend_price, "field 'etWeekendPrice'", EditText.class);
        target.tvAddressStr = Utils.findRequiredViewAsType(source, R.id.tv_address_str, "field 'tvAddressStr'", TextView.class);
        // weekend_chose and month_chose are bound as TextViews and take the same onClick route.
        view = Utils.findRequiredView(source, R.id.weekend_chose, "field 'weekendChose' and method 'onClick'");
        target.weekendChose = Utils.castView(view, R.id.weekend_chose, "field 'weekendChose'", TextView.class);
        viewWeekendChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // If any earlier lookup threw, the views after it are never bound, while listeners already
        // attached stay on their views.
        view = Utils.findRequiredView(source, R.id.month_chose, "field 'monthChose' and method 'onClick'");
        target.monthChose = Utils.castView(view, R.id.month_chose, "field 'monthChose'", TextView.class);
        viewMonthChose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BatchSettingAcitivty target = this.target;
        // Throws on a second call because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before listeners are removed; the saved view fields still reach the
        // views afterwards.
        target.llImageBack = null;
        target.tvTitle = null;
        target.tvLeftText = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.rlModel = null;
        target.tvCarModel = null;
        target.rlCarNumber = null;
        target.tvCarNumber = null;
        target.etRentalPrice = null;
        target.rlRentalPrice = null;
        target.rlWeekendPrice = null;
        target.tvHolidayChose = null;
        target.rlHolidaysPrice = null;
        target.tvSetCity = null;
        target.rlCity = null;
        target.tvAddress = null;
        target.llyCarAddress = null;
        target.btnCarRentSave = null;
        target.cbModel = null;
        target.cbNumber = null;
        target.textUnit = null;
        target.etWeekendPrice = null;
        target.tvAddressStr = null;
        target.weekendChose = null;
        target.monthChose = null;

        // Removing each listener drops the reference its anonymous class holds to the activity.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewRlRentalPrice.setOnClickListener(null);
        viewRlRentalPrice = null;
        viewRlWeekendPrice.setOnClickListener(null);
        viewRlWeekendPrice = null;
        viewRlHolidaysPrice.setOnClickListener(null);
        viewRlHolidaysPrice = null;
        viewRlCity.setOnClickListener(null);
        viewRlCity = null;
        viewLlyCarAddress.setOnClickListener(null);
        viewLlyCarAddress = null;
        viewBtnCarRentSave.setOnClickListener(null);
        viewBtnCarRentSave = null;
        viewWeekendChose.setOnClickListener(null);
        viewWeekendChose = null;
        viewMonthChose.setOnClickListener(null);
        viewMonthChose = null;
    }
}
