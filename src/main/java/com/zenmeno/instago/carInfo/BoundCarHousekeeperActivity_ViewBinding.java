/*
 * Finds four views of a BoundCarHousekeeperActivity by id and stores them in its fields when
 * constructed, attaches no listeners, and nulls the fields in unbind.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of BoundCarHousekeeperActivity (screen) by id.
 */
public class BoundCarHousekeeperActivity_ViewBinding implements Unbinder {
    private BoundCarHousekeeperActivity target;

    public BoundCarHousekeeperActivity_ViewBinding(BoundCarHousekeeperActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched, and each lookup throws if its id is
     * absent or its view has the wrong type.
     */
    public BoundCarHousekeeperActivity_ViewBinding(BoundCarHousekeeperActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        target.btnBindService = Utils.findRequiredViewAsType(source, R.id.btn_bind_service, "field 'btnBindService'", Button.class);
        // btnCancel is typed TextView, not Button, and a Button in the layout still passes the
        // cast because Button extends TextView.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        BoundCarHousekeeperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the null check above.
        this.target = null;

        target.tvTitle = null;
        target.llImageBack = null;
        target.btnBindService = null;
        target.btnCancel = null;
    }
}
