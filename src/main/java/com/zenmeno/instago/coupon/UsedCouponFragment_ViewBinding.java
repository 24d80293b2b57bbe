/*
 * Binds UsedCouponFragment's refresh layout, list and empty-state container by id and nulls them
 * in unbind. A missing id or a view of another class makes the constructor throw an exception
 * naming the field.
 */
package com.zenmeno.instago.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds UsedCouponFragment's view fields by id.
 */
public class UsedCouponFragment_ViewBinding implements Unbinder {
    private UsedCouponFragment target;

    public UsedCouponFragment_ViewBinding(UsedCouponFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.llyNoData = Utils.findRequiredViewAsType(source, R.id.lly_no_data, "field 'llyNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UsedCouponFragment target = this.target;
        // Clearing target first means unbind can run only once; a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.lvList = null;
        target.llyNoData = null;
    }
}
