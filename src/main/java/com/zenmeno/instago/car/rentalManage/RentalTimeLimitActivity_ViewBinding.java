/*
 * Looks up seven views of a RentalTimeLimitActivity by id and stores them in its fields, then
 * nulls those fields again on unbind. Every lookup happens at construction, so a missing id or a
 * view of another type fails right there. None of these views gets a listener here, so unbind only
 * has fields to clear.
 */
package com.zenmeno.instago.car.rentalManage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of RentalTimeLimitActivity (screen) by id.
 */
public class RentalTimeLimitActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and null afterwards, which marks the binding as spent.
     */
    private RentalTimeLimitActivity target;

    public RentalTimeLimitActivity_ViewBinding(RentalTimeLimitActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RentalTimeLimitActivity_ViewBinding(RentalTimeLimitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent under source or the view is not of the given class.
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.tvWeekendNotRentable = Utils.findRequiredViewAsType(source, R.id.tv_weekend_not_rentable, "field 'tvWeekendNotRentable'", TextView.class);
        target.tvWeekdaysNotRentable = Utils.findRequiredViewAsType(source, R.id.tv_weekdays_not_rentable, "field 'tvWeekdaysNotRentable'", TextView.class);
    }

    @Override
    public void unbind() {
        RentalTimeLimitActivity target = this.target;
        // Calling unbind twice is an error, because the first call already cleared target and
        // every field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.ivRight = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.btnSave = null;
        target.tvWeekendNotRentable = null;
        target.tvWeekdaysNotRentable = null;
    }
}
