/*
 * Looks up the share text, frame layout and QR image view of ShareActivity by id under a root view
 * and stores them in its fields. Only the share text is clickable. Its listener calls the
 * activity's no-argument onViewClicked. unbind nulls the fields, removes that listener and throws
 * if called again.
 */
package com.zenmeno.instago.invitedGift;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds ShareActivity's view fields by id and sends the clicks to its handler.
 */
public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View tvShareView;

    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view because only one view is bound to it.
                target.onViewClicked();
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShare = null;
        target.frameLayout = null;
        target.ivQR = null;

        // Removing the listener drops the inner class's reference to the activity.
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
