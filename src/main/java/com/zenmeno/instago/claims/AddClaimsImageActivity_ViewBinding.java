/*
 * Binds the claim picture upload screen: toolbar views, two tip texts, the picker list and the
 * upload button. Only the back area and the upload button take clicks, and both go to the
 * activity's onViewClicked(View). The one-argument constructor binds against the activity's
 * window. The two-argument one does the work, and unbind clears the ten activity fields and then
 * the two listeners.
 */
package com.zenmeno.instago.claims;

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
 * Binds the views of AddClaimsImageActivity (screen) by id and routes their clicks to the click methods.
 */
public class AddClaimsImageActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; nulled by unbind so that a repeated call can be detected.
     */
    private AddClaimsImageActivity target;

    /**
     * Only these two views get listeners, so only they need to be remembered for unbind.
     */
    private View viewLlImageBack;
    private View viewUpload;

    public AddClaimsImageActivity_ViewBinding(AddClaimsImageActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id here is required; a missing one fails the whole bind with an IllegalStateException
     * rather than leaving a field null.
     */
    public AddClaimsImageActivity_ViewBinding(final AddClaimsImageActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are found and cast in one step and get no click handling.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        // The back area is both a field and a click target, so it takes the find, cast, remember
        // and listen path.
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
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip_1, "field 'tip1'", TextView.class);
        target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip_2, "field 'tip2'", TextView.class);
        // The picker list is bound as a support-library RecyclerView; a different class under this
        // id fails the cast.
        target.pickerRecyclerView = Utils.findRequiredViewAsType(source, R.id.picker_recyclerView, "field 'pickerRecyclerView'", RecyclerView.class);
        // Upload shares the back area's handler; the activity tells the two apart by view id.
        view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onViewClicked'");
        target.upload = Utils.castView(view, R.id.upload, "field 'upload'", Button.class);
        viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local before nulling the field lets the clearing below still reach
        // the activity.
        AddClaimsImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeftText = null;
        target.llImageBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.tip1 = null;
        target.tip2 = null;
        target.pickerRecyclerView = null;
        target.upload = null;

        // Listeners are removed last, after the activity's fields are cleared, and each view field
        // is nulled after its listener is removed.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
    }
}
