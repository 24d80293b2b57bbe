/*
 * Wires MessageActivity's four view fields from source by id; this binding sets no click handlers.
 * unbind nulls the fields and may be called only once.
 */
package com.velneria.activity.main.home.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renvenix.golo3.R;

/**
 * Binds MessageActivity's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.llImageBack, "field 'llImageBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.lrRecycleView = Utils.findRequiredViewAsType(source, R.id.lrRecycleView, "field 'lrRecycleView'", LRecyclerView.class);
        // Bound as a TextView despite its name, so the view with this id in the layout must be a
        // TextView.
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.lrRecycleView = null;
        target.ivEmpty = null;
    }
}
