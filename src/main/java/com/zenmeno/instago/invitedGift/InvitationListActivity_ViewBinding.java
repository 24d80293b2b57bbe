/*
 * Looks up the back button layout, title text and list view of InvitationListActivity by id under
 * a root view and stores them in the activity's fields; unbind sets those fields back to null. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.zenmeno.instago.invitedGift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds InvitationListActivity's view fields by id.
 */
public class InvitationListActivity_ViewBinding implements Unbinder {
    private InvitationListActivity target;

    public InvitationListActivity_ViewBinding(InvitationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvitationListActivity_ViewBinding(InvitationListActivity target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the quoted field, if the layout lacks the id or the
        // view has another type.
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    }

    @Override
    public void unbind() {
        InvitationListActivity target = this.target;
        // target is cleared below, so a second unbind throws here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.lvList = null;
    }
}
