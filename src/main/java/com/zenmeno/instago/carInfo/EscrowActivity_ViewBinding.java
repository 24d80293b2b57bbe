/*
 * Binds the escrow activity's layout views into its fields and sends clicks on the back container
 * and the save button to the activity's handlers through debounced listeners. The constructor
 * looks up every view and fails fast on any missing or wrongly typed one. unbind reverses this
 * once, nulling the fields and detaching the two listeners it kept references to.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class EscrowActivity_ViewBinding implements Unbinder {
    private EscrowActivity target;

    /**
     * Kept only so unbind can detach the listener; the save button itself is never stored on the
     * activity.
     */
    private View viewLlImageBack;
    private View viewButtonSave;

    public EscrowActivity_ViewBinding(EscrowActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after the content view
        // is set, or each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public EscrowActivity_ViewBinding(final EscrowActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        this.viewLlImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imageEscrow = Utils.findRequiredViewAsType(source, R.id.image_escrow, "field 'imageEscrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
        this.viewButtonSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the back handler, this calls the no-argument onViewClicked overload, so
                // the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EscrowActivity target = this.target;
        // A second call throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.imageEscrow = null;

        this.viewLlImageBack.setOnClickListener(null);
        this.viewLlImageBack = null;
        this.viewButtonSave.setOnClickListener(null);
        this.viewButtonSave = null;
    }
}
