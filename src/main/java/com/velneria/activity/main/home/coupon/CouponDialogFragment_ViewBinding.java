/*
 * Binds the coupon dialog's views into a CouponDialogFragment. The constructor looks up sixteen
 * views under a given root and stores each one in a field of the fragment, and unbind clears them
 * again. The calls must come in that order, and unbind may run only once, because the binding
 * holds its fragment until it is released.
 */
package com.velneria.activity.main.home.coupon;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CouponDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private CouponDialogFragment target;

    public CouponDialogFragment_ViewBinding(CouponDialogFragment target, View source) {
        this.target = target;

        // Each lookup is required: if source lacks the id, or the view has another type, the
        // lookup throws with the quoted field description, so the layout must carry all sixteen
        // ids.
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
        target.clPoster = Utils.findRequiredViewAsType(source, R.id.clPoster, "field 'clPoster'", ConstraintLayout.class);
        // The two dash views are bound as plain View, so no type check applies to them.
        target.viewDashLeft = Utils.findRequiredView(source, R.id.viewDashLeft, "field 'viewDashLeft'");
        target.tvTopTips = Utils.findRequiredViewAsType(source, R.id.tvTopTips, "field 'tvTopTips'", TextView.class);
        target.viewDashRight = Utils.findRequiredView(source, R.id.viewDashRight, "field 'viewDashRight'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCenterTips = Utils.findRequiredViewAsType(source, R.id.tvCenterTips, "field 'tvCenterTips'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
        target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
        target.clQrCode = Utils.findRequiredViewAsType(source, R.id.clQrCode, "field 'clQrCode'", ConstraintLayout.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.ibClose = Utils.findRequiredViewAsType(source, R.id.ibClose, "field 'ibClose'", ImageButton.class);
        target.clShare = Utils.findRequiredViewAsType(source, R.id.clShare, "field 'clShare'", ConstraintLayout.class);
        target.sdvWechat = Utils.findRequiredViewAsType(source, R.id.sdvWechat, "field 'sdvWechat'", SimpleDraweeView.class);
        target.sdvCircle = Utils.findRequiredViewAsType(source, R.id.sdvCircle, "field 'sdvCircle'", SimpleDraweeView.class);
        target.tvCancelShare = Utils.findRequiredViewAsType(source, R.id.tvCancelShare, "field 'tvCancelShare'", TextView.class);

    }

    @Override
    public void unbind() {
        CouponDialogFragment target = this.target;
        // Reading the field and then nulling it makes a repeated unbind fail at once instead of
        // clearing an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the view tree be collected while the fragment object
        // lives on; the fragment must not use these fields after this point.
        target.clRoot = null;
        target.clPoster = null;
        target.viewDashLeft = null;
        target.tvTopTips = null;
        target.viewDashRight = null;
        target.recyclerView = null;
        target.tvCenterTips = null;
        target.btnAction = null;
        target.tvUse = null;
        target.clQrCode = null;
        target.ivQrCode = null;
        target.ibClose = null;
        target.clShare = null;
        target.sdvWechat = null;
        target.sdvCircle = null;
        target.tvCancelShare = null;

    }
}
