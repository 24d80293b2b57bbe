/*
 * Binds ten views of the arrears activity from a root view and routes taps on the back area and
 * the pay button to the activity's onViewClicked. Those two clickable views are saved in this
 * binding. That way unbind, after nulling every activity field and the stored target, can still
 * remove their listeners. A second unbind throws.
 */
package com.zenmeno.instago.arrears;

import android.support.v7.widget.RecyclerView;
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
 * Binds UserArrearsActivity's view fields by id and sends the clicks to its handler.
 */
public class UserArrearsActivity_ViewBinding implements Unbinder {
    private UserArrearsActivity target;

    /**
     * Saved clickable views, separate from the activity fields, for listener removal in unbind.
     */
    private View llImageBackView;
    private View gotoPayView;

    public UserArrearsActivity_ViewBinding(UserArrearsActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public UserArrearsActivity_ViewBinding(final UserArrearsActivity target, View source) {
        this.target = target;

        View view;
        // The back area is bound first. Lookups run in statement order, so a missing id here stops
        // all the bindings below.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        llImageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view. Both listeners share onViewClicked, which has to branch
                // on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // The field names differ from the ids here: arrearsTotal comes from entry_recange and
        // arrearsList from rl_container. Renaming those ids in the layout must be mirrored in
        // these lines.
        target.arrearsTotal = Utils.findRequiredViewAsType(source, R.id.entry_recange, "field 'arrearsTotal'", TextView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
        // Cast to the support-library RecyclerView. Setting its adapter and layout manager is left
        // to the activity.
        target.arrearsList = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'arrearsList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.goto_pay, "field 'gotoPay' and method 'onViewClicked'");
        target.gotoPay = Utils.castView(view, R.id.goto_pay, "field 'gotoPay'", Button.class);
        gotoPayView = view;
        // The pay button's listener is debounced like the back area's, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserArrearsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first lets the null check above reject a second unbind.
        this.target = null;

        target.llImageBack = null;
        target.tvLeftText = null;
        target.ivRight = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.arrearsTotal = null;
        target.unit = null;
        target.arrearsList = null;
        target.gotoPay = null;

        // Removing listeners through the saved views drops the anonymous listeners, and with them
        // the captured activity.
        llImageBackView.setOnClickListener(null);
        llImageBackView = null;
        gotoPayView.setOnClickListener(null);
        gotoPayView = null;
    }
}
