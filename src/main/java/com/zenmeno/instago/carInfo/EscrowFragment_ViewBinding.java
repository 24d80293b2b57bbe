/*
 * Binds four views of the escrow fragment, a text view, two image views and a button, into its
 * fields and sends each one's clicks to the fragment's single onViewClicked(View), which must tell
 * them apart by the view passed in. Only a constructor with an explicit root is offered, so the
 * caller supplies the fragment's inflated view. Each lookup throws IllegalStateException naming
 * the field when the id is absent, and castView throws when the view has the wrong class. unbind
 * may run once: it nulls the four fields and removes the listeners, whose anonymous classes hold
 * the fragment.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class EscrowFragment_ViewBinding implements Unbinder {
    private EscrowFragment target;

    private View viewTvDownEscrow;
    private View viewImageEscrow;
    private View viewDelPic1;
    /**
     * Each of these mirrors a fragment field so unbind can still reach the view after that field
     * is cleared.
     */
    private View viewButtonNext;

    public EscrowFragment_ViewBinding(final EscrowFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_down_escrow, "field 'tvDownEscrow' and method 'onViewClicked'");
        target.tvDownEscrow = Utils.castView(view, R.id.tv_down_escrow, "field 'tvDownEscrow'", TextView.class);
        this.viewTvDownEscrow = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enabling runnable
        // posted by the previous debounced click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_escrow, "field 'imageEscrow' and method 'onViewClicked'");
        target.imageEscrow = Utils.castView(view, R.id.image_escrow, "field 'imageEscrow'", ImageView.class);
        this.viewImageEscrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic1, "field 'delPic1' and method 'onViewClicked'");
        target.delPic1 = Utils.castView(view, R.id.del_pic1, "field 'delPic1'", ImageView.class);
        this.viewDelPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        this.viewButtonNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EscrowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are touched, so any later call fails at the check above.
        this.target = null;

        target.tvDownEscrow = null;
        target.imageEscrow = null;
        target.delPic1 = null;
        target.buttonNext = null;

        // Removing the listener drops the anonymous class that captures the fragment, so a view
        // that outlives the fragment does not keep it reachable.
        this.viewTvDownEscrow.setOnClickListener(null);
        this.viewTvDownEscrow = null;
        this.viewImageEscrow.setOnClickListener(null);
        this.viewImageEscrow = null;
        this.viewDelPic1.setOnClickListener(null);
        this.viewDelPic1 = null;
        this.viewButtonNext.setOnClickListener(null);
        this.viewButtonNext = null;
    }
}
