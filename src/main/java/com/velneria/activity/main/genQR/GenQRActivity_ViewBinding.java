/*
 * Wires the QR page. The constructor finds each view under source by id and stores it on the
 * activity. The back area and the bn_gennow button each get a debouncing listener that calls
 * target.onViewClicked(v). unbind, allowed once, clears the fields and then detaches both
 * listeners through the views saved here.
 */
package com.velneria.activity.main.genQR;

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
 * Binds GenQRActivity's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class GenQRActivity_ViewBinding implements Unbinder {
    private GenQRActivity target;

    private View viewLlImageBack;

    private View viewBnGennow;

    public GenQRActivity_ViewBinding(final GenQRActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id here is tv_leftText, not tv_left_text as in the other bindings, so the layout
        // must use this exact id or the lookup throws.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_leftText, "field 'tvLeftText'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bn_gennow, "field 'bnGennow' and method 'onViewClicked'");
        target.bnGennow = Utils.castView(view, R.id.bn_gennow, "field 'bnGennow'", Button.class);
        viewBnGennow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same handler, so the activity must tell them apart
                // through v.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GenQRActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvLeftText = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.tvTitle = null;
        target.bnGennow = null;

        // Listeners are removed through the saved views, since the activity's fields are already
        // null.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewBnGennow.setOnClickListener(null);
        viewBnGennow = null;
    }
}
