/*
 * Wires the take-car fragment's upload button, photo list and empty-state text from its view into
 * its fields, and sends upload taps through a debouncing listener to onViewClicked. unbind
 * reverses this and may be called only once.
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
 * Binds TakeImageFragment's view fields by id and sends the clicks to its handler.
 */
public class TakeImageFragment_ViewBinding implements Unbinder {
    private TakeImageFragment target;

    private View uploadView;

    public TakeImageFragment_ViewBinding(final TakeImageFragment target, View source) {
        this.target = target;

        View view;
        // The upload view is found once and cast, so one lookup serves both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onViewClicked'");
        target.upload = Utils.castView(view, R.id.upload, "field 'upload'", Button.class);
        uploadView = view;
        // The fragment's onViewClicked gets the tapped view, so one handler can tell views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTakeCar = Utils.findRequiredViewAsType(source, R.id.rv_take_car, "field 'rvTakeCar'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        TakeImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind fails at the check above.
        this.target = null;

        target.upload = null;
        target.rvTakeCar = null;
        target.tvEmpty = null;

        // Detaching the listener drops its reference to the fragment, along with the field
        // references cleared above.
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
