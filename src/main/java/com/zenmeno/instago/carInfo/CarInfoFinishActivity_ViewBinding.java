/*
 * Finds seven views of a CarInfoFinishActivity and routes clicks on three of them (llImageBack,
 * unSetLease and setLease) to the one onViewClicked method, passing in the clicked view so one
 * handler serves all three. The three clickable views are also kept in this object's own fields.
 * That lets unbind remove their listeners after it has nulled the activity's fields.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of CarInfoFinishActivity (screen) by id and routes their clicks to the click methods.
 */
public class CarInfoFinishActivity_ViewBinding implements Unbinder {
    private CarInfoFinishActivity target;

    /**
     * These are kept apart from the activity's fields so unbind can still reach the views after
     * nulling those fields.
     */
    private View viewLlImageBack;
    private View viewUnSetLease;
    private View viewSetLease;

    public CarInfoFinishActivity_ViewBinding(CarInfoFinishActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it, and they call the activity
     * directly rather than through this.target, so they keep working until their listeners are
     * removed.
     */
    public CarInfoFinishActivity_ViewBinding(final CarInfoFinishActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView and castView split the find from the cast so the raw view can also take
        // a listener, and either one throws IllegalStateException if the id is missing or the
        // class differs.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier debounced click is
        // still pending, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.un_set_lease, "field 'unSetLease' and method 'onViewClicked'");
        target.unSetLease = Utils.castView(view, R.id.un_set_lease, "field 'unSetLease'", Button.class);
        viewUnSetLease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_lease, "field 'setLease' and method 'onViewClicked'");
        target.setLease = Utils.castView(view, R.id.set_lease, "field 'setLease'", Button.class);
        viewSetLease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CarInfoFinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llImageBack = null;
        target.rlToolbar = null;
        target.tvRight = null;
        target.ivRight = null;
        target.unSetLease = null;
        target.setLease = null;

        // Removing each listener cuts the link from the view back to the activity that the
        // listener captured.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewUnSetLease.setOnClickListener(null);
        viewUnSetLease = null;
        viewSetLease.setOnClickListener(null);
        viewSetLease = null;
    }
}
