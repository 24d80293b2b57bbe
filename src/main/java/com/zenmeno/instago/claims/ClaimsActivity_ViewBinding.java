/*
 * Binds the claims list screen: the claim list, the empty-state image and the right-hand toolbar
 * text. Clicks on that text and on the back area both reach the activity's onViewClicked(View).
 * The back area is bound only for its click and has no activity field. unbind clears the three
 * fields and both listeners, and may run once.
 */
package com.zenmeno.instago.claims;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of ClaimsActivity (screen) by id and routes their clicks to the click methods.
 */
public class ClaimsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind throws.
     */
    private ClaimsActivity target;

    private View viewTvRight;
    private View viewLlImageBack;

    /**
     * Convenience entry that binds against the whole window.
     */
    public ClaimsActivity_ViewBinding(ClaimsActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ClaimsActivity_ViewBinding(final ClaimsActivity target, View source) {
        this.target = target;

        View view;
        // The list and the empty image are bound without listeners.
        target.claimsList = Utils.findRequiredViewAsType(source, R.id.claims_list, "field 'claimsList'", RecyclerView.class);
        // The right text is both an activity field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
        // Here the description names only the method, and the result is kept only as the listener
        // owner, because the activity has no field for the back area.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "method 'onViewClicked'");
        viewLlImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ClaimsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only three fields are cleared, since the back area never had one.
        target.claimsList = null;
        target.tvRight = null;
        target.empty = null;

        // Both listeners are detached even though only one view was stored on the activity.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
    }
}
