/*
 * Binds the claim picture viewer: an empty-state layout and the picture list as fields, plus a
 * back area whose clicks go to the activity's onViewClicked(View). The back area has no activity
 * field; this class keeps it only so unbind can clear its listener.
 */
package com.zenmeno.instago.claims;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of ShowClaimsImage2Activity (screen) by id and routes their clicks to the click methods.
 */
public class ShowClaimsImage2Activity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which rejects a second call.
     */
    private ShowClaimsImage2Activity target;

    private View viewLlImageBack;

    public ShowClaimsImage2Activity_ViewBinding(ShowClaimsImage2Activity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both fields are required; if either id is missing from source, binding stops with an
     * IllegalStateException.
     */
    public ShowClaimsImage2Activity_ViewBinding(final ShowClaimsImage2Activity target, View source) {
        this.target = target;

        View view;
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recyclerViewImage'", RecyclerView.class);
        // Click-only binding: found by id but never cast or stored on the activity.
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
        ShowClaimsImage2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind fails at the check above.
        this.target = null;

        target.llEmpty = null;
        target.recyclerViewImage = null;

        // Removes the only listener this binding attached.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
    }
}
