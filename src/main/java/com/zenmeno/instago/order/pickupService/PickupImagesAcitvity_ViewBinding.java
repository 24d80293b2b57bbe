/*
 * Fills the pickup photo screen's list, upload button and empty-state text fields from a root view
 * and sends upload taps to onViewClicked. The one-argument constructor searches the window's decor
 * view; the two-argument one searches any root it is given. unbind must follow binding and run
 * only once; it nulls the fields and detaches the click listener.
 */
package com.zenmeno.instago.order.pickupService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds PickupImagesAcitvity's view fields by id and sends the clicks to its handler.
 */
public class PickupImagesAcitvity_ViewBinding implements Unbinder {
    private PickupImagesAcitvity target;

    /**
     * Same view as bnUpload, held here so unbind can still remove the listener after that field is
     * nulled.
     */
    private View uploadView;

    public PickupImagesAcitvity_ViewBinding(PickupImagesAcitvity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public PickupImagesAcitvity_ViewBinding(final PickupImagesAcitvity target, View source) {
        this.target = target;

        View view;
        target.rvImagelist = Utils.findRequiredViewAsType(source, R.id.rv_imagelist, "field 'rvImagelist'", RecyclerView.class);
        // The description names both the field and the method, and it appears in the exception
        // message if the id is missing.
        view = Utils.findRequiredView(source, R.id.upload, "field 'bnUpload' and method 'onViewClicked'");
        target.bnUpload = Utils.castView(view, R.id.upload, "field 'bnUpload'", Button.class);
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        PickupImagesAcitvity target = this.target;
        // Stops a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvImagelist = null;
        target.bnUpload = null;
        target.tvEmpty = null;

        // Runs after the fields are nulled, which is why the separate uploadView reference is
        // needed.
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
