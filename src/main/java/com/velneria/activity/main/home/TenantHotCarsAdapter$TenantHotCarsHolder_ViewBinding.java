/*
 * Plain-field ButterKnife binder for one hot-car row: the constructor finds seven child views in
 * the row layout and stores them on the holder, and unbind releases them. The holder constructor
 * creates this binder through ButterKnife.bind, so every view field is set before the adapter
 * binds data.
 */
package com.velneria.activity.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class TenantHotCarsAdapter$TenantHotCarsHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards, which marks the bindings as cleared.
     */
    private TenantHotCarsAdapter.TenantHotCarsHolder target;

    public TenantHotCarsAdapter$TenantHotCarsHolder_ViewBinding(TenantHotCarsAdapter.TenantHotCarsHolder target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing from the inflated layout or the view has
        // another type, so layout and field types must stay in step.
        target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
        target.carBind = Utils.findRequiredViewAsType(source, R.id.car_bind, "field 'carBind'", TextView.class);
        target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
        target.carVehNo = Utils.findRequiredViewAsType(source, R.id.car_vehNo, "field 'carVehNo'", TextView.class);
        target.textUnit = Utils.findRequiredViewAsType(source, R.id.str_unit, "field 'textUnit'", TextView.class);
        target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", TextView.class);
        target.textUnit2 = Utils.findRequiredViewAsType(source, R.id.text_unit_2, "field 'textUnit2'", TextView.class);
    }

    @Override
    public void unbind() {
        TenantHotCarsAdapter.TenantHotCarsHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.carImage = null;
        target.carBind = null;
        target.carType = null;
        target.carVehNo = null;
        target.textUnit = null;
        target.carPrice = null;
        target.textUnit2 = null;
    }
}
