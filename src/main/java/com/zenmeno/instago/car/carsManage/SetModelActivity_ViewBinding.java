/*
 * Connects SetModelActivity to its layout by storing twelve views into the activity's fields.
 * Three of them (the back area, cancel and ok) also send clicks to the activity's single
 * onViewClicked, which has to tell them apart by view id. Binding happens once, in a constructor,
 * and unbind nulls every field and removes the three listeners.
 */
package com.zenmeno.instago.car.carsManage;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of SetModelActivity (screen) by id and routes their clicks to the click methods.
 */
public class SetModelActivity_ViewBinding implements Unbinder {
    private SetModelActivity target;

    /**
     * These are raw references to the three clickable views, kept so unbind can clear their
     * listeners after the activity's fields are nulled.
     */
    private View viewLlImageBack;
    private View viewBnCancel;
    private View viewBnOk;

    public SetModelActivity_ViewBinding(SetModelActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SetModelActivity_ViewBinding(final SetModelActivity target, View source) {
        this.target = target;

        View view;
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tvLeftText, "field 'tvLeftText'", TextView.class);
        // A clickable view is found once as a plain View and then cast, so one lookup serves both
        // the field and the listener. The description string covers both uses if the id is missing
        // or the type is wrong.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // Debounced, so a rapid repeat tap is dropped. The listener captures target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These fields get no listener here. A missing id still fails binding with an exception
        // rather than leaving the field null.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.rvCars = Utils.findRequiredViewAsType(source, R.id.rv_cars, "field 'rvCars'", RecyclerView.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.bn_cancel, "field 'bnCancel' and method 'onViewClicked'");
        target.bnCancel = Utils.castView(view, R.id.bn_cancel, "field 'bnCancel'", Button.class);
        viewBnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_ok, "field 'bnOk' and method 'onViewClicked'");
        target.bnOk = Utils.castView(view, R.id.bn_ok, "field 'bnOk'", Button.class);
        viewBnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SetModelActivity target = this.target;
        // A second unbind throws rather than passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail the check above.
        this.target = null;

        target.tvLeftText = null;
        target.llImageBack = null;
        target.ivRight = null;
        target.ll = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.rvCars = null;
        target.cbCheckAll = null;
        target.bnCancel = null;
        target.bnOk = null;
        target.root = null;
        target.tvTitle = null;

        // Detaching the listeners releases the captured activity from views that may outlive it.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewBnCancel.setOnClickListener(null);
        viewBnCancel = null;
        viewBnOk.setOnClickListener(null);
        viewBnOk = null;
    }
}
