/*
 * Binds UnBindManagerActivity's toolbar, reason list and action views to its fields, and sends
 * clicks on the back row and the sure view to the activity's onViewClicked. Both listeners are
 * DebouncingOnClickListener instances, so closely repeated taps are dropped before they reach the
 * activity. The two clickable views are also kept in this binding's own fields. unbind needs them
 * to detach the listeners after it has nulled the activity's fields.
 */
package com.velneria.activity.mineCar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds UnBindManagerActivity's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class UnBindManagerActivity_ViewBinding implements Unbinder {
    private UnBindManagerActivity target;

    /**
     * Kept apart from target.llImageBack so that unbind can still remove its listener after that
     * field is set to null.
     */
    private View viewLlImageBack;

    private View viewSure;

    public UnBindManagerActivity_ViewBinding(final UnBindManagerActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first, so the same object can take the click listener and be
        // stored in viewLlImageBack; castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same onViewClicked with the clicked view, so that method
                // has to tell the back row from sure by itself.
                target.onViewClicked(v);
            }
        });
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.reasonList = Utils.findRequiredViewAsType(source, R.id.reason_list, "field 'reasonList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    }

    @Override
    public void unbind() {
        UnBindManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.reasonList = null;
        target.sure = null;
        target.cancle = null;

        // The listeners are detached after the fields are cleared; that order works only because
        // the views are still held in viewLlImageBack and viewSure.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
