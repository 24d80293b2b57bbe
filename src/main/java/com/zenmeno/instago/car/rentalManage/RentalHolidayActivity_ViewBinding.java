/*
 * Connects RentalHolidayActivity to its layout: it looks up each view by id, casts it and stores
 * the eight field views on the activity. The four input fields and the back button get click
 * listeners that call the activity's onClick. The clicked views are kept in fields so unbind can
 * detach their listeners and clear every reference, which it allows only once.
 */
package com.zenmeno.instago.car.rentalManage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class RentalHolidayActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private RentalHolidayActivity target;

    /**
     * Views that received a click listener, kept only so unbind can remove it; the tip views get
     * no listener and are not stored here.
     */
    private View view7f090231;
    private View view7f090223;
    private View view7f090232;
    private View view7f090224;
    private View view7f090417;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public RentalHolidayActivity_ViewBinding(RentalHolidayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RentalHolidayActivity_ViewBinding(final RentalHolidayActivity target, View source) {
        this.target = target;

        View view;
        // One lookup per input field serves both as the field value and as the click target; the
        // description string names the field and method for error messages.
        view = Utils.findRequiredView(source, R.id.et_price1, "field 'etPrice1' and method 'onClick'");
        target.etPrice1 = Utils.castView(view, R.id.et_price1, "field 'etPrice1'", EditText.class);
        view7f090231 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, then forwards the clicked view so the switch in onClick can tell the fields
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tipPrice1 = Utils.findRequiredViewAsType(source, R.id.tip_price1, "field 'tipPrice1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_days1, "field 'etDays1' and method 'onClick'");
        target.etDays1 = Utils.castView(view, R.id.et_days1, "field 'etDays1'", EditText.class);
        view7f090223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tipDays1 = Utils.findRequiredViewAsType(source, R.id.tip_days1, "field 'tipDays1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_price2, "field 'etPrice2' and method 'onClick'");
        target.etPrice2 = Utils.castView(view, R.id.et_price2, "field 'etPrice2'", EditText.class);
        view7f090232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tipPrice2 = Utils.findRequiredViewAsType(source, R.id.tip_price2, "field 'tipPrice2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_days2, "field 'etDays2' and method 'onClick'");
        target.etDays2 = Utils.castView(view, R.id.et_days2, "field 'etDays2'", EditText.class);
        view7f090224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tipDays2 = Utils.findRequiredViewAsType(source, R.id.tip_days2, "field 'tipDays2'", TextView.class);

        // The back button is only a click target; no field on the activity holds it.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "method 'onClick'");
        view7f090417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RentalHolidayActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views.
        target.etPrice1 = null;
        target.tipPrice1 = null;
        target.etDays1 = null;
        target.tipDays1 = null;
        target.etPrice2 = null;
        target.tipPrice2 = null;
        target.etDays2 = null;
        target.tipDays2 = null;

        // Removing each listener also drops the view's reference back to target held by the
        // anonymous listener.
        view7f090231.setOnClickListener(null);
        view7f090231 = null;
        view7f090223.setOnClickListener(null);
        view7f090223 = null;
        view7f090232.setOnClickListener(null);
        view7f090232 = null;
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
        view7f090417.setOnClickListener(null);
        view7f090417 = null;
    }
}
