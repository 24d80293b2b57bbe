/*
 * Fills ModifyAccountActivity's seven view fields, among them the code entry widget and the resend
 * row with its two texts, by id lookup, and nulls them in unbind. The one-argument constructor
 * searches the activity's whole window. The two-argument one searches whatever root it is given. A
 * missing id or a view of the wrong class ends construction with an exception that names the
 * field.
 */
package com.zenmeno.instago.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.tuo.customview.VerificationCodeView;

/**
 * Binds ModifyAccountActivity's view fields by id.
 */
public class ModifyAccountActivity_ViewBinding implements Unbinder {
    private ModifyAccountActivity target;

    public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must contain every id below; the order of lookups only decides which missing id is
     * reported first.
     */
    public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
        target.imrClose = Utils.findRequiredViewAsType(source, R.id.imr_close, "field 'imrClose'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.icvCode = Utils.findRequiredViewAsType(source, R.id.icv_code, "field 'icvCode'", VerificationCodeView.class);
        target.llyResend = Utils.findRequiredViewAsType(source, R.id.lly_resend, "field 'llyResend'", LinearLayout.class);
        target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
        target.tvTimeResend = Utils.findRequiredViewAsType(source, R.id.tv_time_resend, "field 'tvTimeResend'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyAccountActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw rather than null an
        // already released activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.imrClose = null;
        target.tvHint = null;
        target.icvCode = null;
        target.llyResend = null;
        target.tvResendCode = null;
        target.tvTimeResend = null;
    }
}
