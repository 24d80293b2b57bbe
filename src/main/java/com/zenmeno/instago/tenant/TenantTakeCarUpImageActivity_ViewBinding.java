/*
 * Looks up the activity's title text view and image-back layout in a source view and assigns them
 * to the activity's fields, and unbind clears those fields again. The one-argument constructor
 * uses the activity's decor view as the source. Each binding can be unbound only once.
 */
package com.zenmeno.instago.tenant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds TenantTakeCarUpImageActivity's view fields by id.
 */
public class TenantTakeCarUpImageActivity_ViewBinding implements Unbinder {
    private TenantTakeCarUpImageActivity target;

    public TenantTakeCarUpImageActivity_ViewBinding(TenantTakeCarUpImageActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public TenantTakeCarUpImageActivity_ViewBinding(TenantTakeCarUpImageActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TenantTakeCarUpImageActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.llImageBack = null;
    }
}
