/*
 * Binds the collected cars fragment's list and empty-state text by id. There are no click
 * bindings, so unbind only nulls the two fields.
 */
package com.zenmeno.instago.collectedCar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds CollectedCarsFragment's view fields by id.
 */
public class CollectedCarsFragment_ViewBinding implements Unbinder {
    private CollectedCarsFragment target;

    /**
     * Both ids are required; if either is missing from source, binding stops with an
     * IllegalStateException.
     */
    public CollectedCarsFragment_ViewBinding(CollectedCarsFragment target, View source) {
        this.target = target;

        target.rvCollectedcars = Utils.findRequiredViewAsType(source, R.id.rv_collectedcars, "field 'rvCollectedcars'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectedCarsFragment target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCollectedcars = null;
        target.tvEmpty = null;
    }
}
