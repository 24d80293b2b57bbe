/*
 * Looks up the return-car fragment's empty-state text, photo list and upload button inside the
 * fragment's root view, stores them in its fields, and sends upload taps to onViewClicked. The
 * fragment must call unbind once, when its view is torn down, which clears the fields and detaches
 * the listener.
 */
package com.zenmeno.instago.order.orderCheckImage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds ReturnImageFragment's view fields by id and sends the clicks to its handler.
 */
public class ReturnImageFragment_ViewBinding implements Unbinder {
    private ReturnImageFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view after the field has been
     * nulled.
     */
    private View uploadView;

    public ReturnImageFragment_ViewBinding(final ReturnImageFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has another
        // type, so the layout and these fields must stay in step.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.rvReturnCar = Utils.findRequiredViewAsType(source, R.id.rv_return_car, "field 'rvReturnCar'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onViewClicked'");
        target.upload = Utils.castView(view, R.id.upload, "field 'upload'", Button.class);
        uploadView = view;
        // The debouncing listener drops a repeat tap that comes before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnImageFragment target = this.target;
        // A second unbind call fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmpty = null;
        target.rvReturnCar = null;
        target.upload = null;

        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
