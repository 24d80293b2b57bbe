/*
 * Stores OverlieFragment's list and no-data text, found by id in its view, and nulls both in
 * unbind. A missing id or wrong view class makes construction throw.
 */
package com.zenmeno.instago.coupon.chooseUseCoupon;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds OverlieFragment's view fields by id.
 */
public class OverlieFragment_ViewBinding implements Unbinder {
    private OverlieFragment target;

    public OverlieFragment_ViewBinding(OverlieFragment target, View source) {
        this.target = target;

        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        // Once target is cleared here, any further unbind throws.
        OverlieFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvList = null;
        target.tvNoData = null;
    }
}
