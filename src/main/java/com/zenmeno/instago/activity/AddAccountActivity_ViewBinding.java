/*
 * Looks up each of the activity's view fields by id, stores it on the activity, and clears them
 * all again in unbind. findRequiredViewAsType throws if an id is absent from the layout or the
 * view has another type, and the exception message names the field. unbind may run only once.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds AddAccountActivity's view fields by id.
 */
public class AddAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a repeated call.
     */
    private AddAccountActivity target;

    public AddAccountActivity_ViewBinding(AddAccountActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view containing these ids can serve as source, not only the window's decor view.
     */
    public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
        this.target = target;

        // Each lookup is independent. The first missing id stops the constructor with an
        // exception, leaving the fields bound before it set and the rest null.
        target.imgClearName = Utils.findRequiredViewAsType(source, R.id.img_clear_name, "field 'imgClearName'", ImageView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.imgClearAccount = Utils.findRequiredViewAsType(source, R.id.img_clear_account, "field 'imgClearAccount'", ImageView.class);
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AddAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields marks this binding as spent, so a second unbind throws.
        this.target = null;

        // Drops the activity's references to the views so they can be collected along with the
        // layout.
        target.imgClearName = null;
        target.edName = null;
        target.imgClearAccount = null;
        target.edAccount = null;
        target.ivRight = null;
        target.llImageBack = null;
        target.rlToolbar = null;
        target.tvRight = null;
        target.tvTitle = null;
    }
}
