/*
 * Looks up six required views under a root view and stores them in the payment-success activity's
 * fields, then clears those fields on unbind. The constructor does every lookup at once. Unbind
 * may run only once per binding: a second call finds the target already nulled and throws.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds PaymentSuccessfulActivity's view fields by id.
 */
public class PaymentSuccessfulActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity. It is set to null there, which is also how a
     * repeated unbind is detected.
     */
    private PaymentSuccessfulActivity target;

    public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentSuccessfulActivity_ViewBinding(PaymentSuccessfulActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source tree or the view is not of the
        // given class. The quoted field name goes into the error message.
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.btnReturnHome = Utils.findRequiredViewAsType(source, R.id.btn_return_home, "field 'btnReturnHome'", Button.class);
    }

    @Override
    public void unbind() {
        PaymentSuccessfulActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.btnReturnHome = null;
    }
}
