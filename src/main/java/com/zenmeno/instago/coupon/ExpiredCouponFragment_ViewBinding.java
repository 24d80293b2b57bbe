/*
 * Finds ExpiredCouponFragment's refresh layout, list and empty-state container inside the
 * fragment's view and stores them in its fields; unbind releases them again. Each lookup throws an
 * exception naming the field if the id is absent or the view has another class, so the layout must
 * hold all three ids.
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
 * Binds ExpiredCouponFragment's view fields by id.
 */
public class ExpiredCouponFragment_ViewBinding implements Unbinder {
    private ExpiredCouponFragment target;

    public ExpiredCouponFragment_ViewBinding(ExpiredCouponFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.llyNoData = Utils.findRequiredViewAsType(source, R.id.lly_no_data, "field 'llyNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExpiredCouponFragment target = this.target;
        // Works only once: target is cleared before the fields, so a second call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.lvList = null;
        target.llyNoData = null;
    }
}
