/*
 * Binds RechargePayActivity's view fields to layout views by ID and clears them in unbind, so the
 * fields are usable only between construction and unbind.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class RechargePayActivity_ViewBinding implements Unbinder {
    private RechargePayActivity target;

    /**
     * Looks the views up in the window's decor view, so it must run after setContentView.
     */
    public RechargePayActivity_ViewBinding(RechargePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargePayActivity_ViewBinding(RechargePayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type; the
        // quoted field name identifies the field in that error.
        target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
        target.rlUnionpay = Utils.findRequiredViewAsType(source, R.id.rl_unionpay, "field 'rlUnionpay'", RelativeLayout.class);
        target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        target.rlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
        target.rechargeType = Utils.findRequiredViewAsType(source, R.id.recharge_type, "field 'rechargeType'", TextView.class);
        target.rlLeftPay = Utils.findRequiredViewAsType(source, R.id.rl_left_pay, "field 'rlLeftPay'", RelativeLayout.class);
        target.vLeftPay = Utils.findRequiredView(source, R.id.v_left_pay, "field 'vLeftPay'");
        target.vUnionpay = Utils.findRequiredView(source, R.id.v_unionpay, "field 'vUnionpay'");
        target.callUsPhone = Utils.findRequiredViewAsType(source, R.id.call_us_phone, "field 'callUsPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rllTime = Utils.findRequiredViewAsType(source, R.id.rll_time, "field 'rllTime'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargePayActivity target = this.target;
        // Setting target to null on the next line makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the activity stops holding references to its views.
        target.tvMoneyCount = null;
        target.rlUnionpay = null;
        target.rlAlipay = null;
        target.rlWeixin = null;
        target.rechargeType = null;
        target.rlLeftPay = null;
        target.vLeftPay = null;
        target.vUnionpay = null;
        target.callUsPhone = null;
        target.tvTime = null;
        target.rllTime = null;
        target.tvText = null;
    }
}
