/*
 * Finds ten required views of the activity under a root view and stores them in its fields. Two of
 * them, the change button and the back area, are wired to the activity's onViewClicked. Their
 * listeners are debounced, so a tap that follows another too quickly is dropped. The two clickable
 * views are also saved here, so unbind can detach their listeners after it has nulled the
 * activity's fields.
 */
package com.zenmeno.instago.alicount;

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
 * Binds the views of ChangeAliCountActivity (screen) by id and routes their clicks to the click methods.
 */
public class ChangeAliCountActivity_ViewBinding implements Unbinder {
    private ChangeAliCountActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first, yet still needs
     * these views to remove their listeners.
     */
    private View viewButtonChange;
    private View viewLlImageBack;

    public ChangeAliCountActivity_ViewBinding(ChangeAliCountActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeAliCountActivity_ViewBinding(final ChangeAliCountActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found untyped, cast into the field, saved, then given a
        // listener.
        View view;
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rllName = Utils.findRequiredViewAsType(source, R.id.rll_name, "field 'rllName'", RelativeLayout.class);
        target.rllAccount = Utils.findRequiredViewAsType(source, R.id.rll_account, "field 'rllAccount'", RelativeLayout.class);
        // The description names both the field and the method, so a missing id reports both in the
        // error.
        view = Utils.findRequiredView(source, R.id.button_change, "field 'buttonChange' and method 'onViewClicked'");
        target.buttonChange = Utils.castView(view, R.id.button_change, "field 'buttonChange'", Button.class);
        viewButtonChange = view;
        // Both listeners call the same onViewClicked with the tapped view. The activity has to
        // tell the two apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeAliCountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind throw the exception above.
        this.target = null;

        target.tvRight = null;
        target.rlToolbar = null;
        target.ivRight = null;
        target.rllName = null;
        target.rllAccount = null;
        target.buttonChange = null;
        target.llImageBack = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvAccount = null;

        // Removing the listeners breaks the view-to-listener link. The anonymous listeners capture
        // the activity, so this step stops the views from holding it.
        viewButtonChange.setOnClickListener(null);
        viewButtonChange = null;
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
    }
}
