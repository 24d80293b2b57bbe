/*
 * Fills thirteen view fields of the wallet activity from a root view and nulls them again on
 * unbind. Among them are an LRecyclerView and two RelativeLayouts found under the rl_hasList and
 * rl_noData ids. The binding only assigns these views and sets no listeners, so unbind has nothing
 * to clear but the fields and its own target.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds WalletActivity's view fields by id.
 */
public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * The only state the binding keeps. Unbind reads it, then nulls it, so this field tells
     * whether the bindings are still live.
     */
    private WalletActivity target;

    public WalletActivity_ViewBinding(WalletActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source may be any view whose subtree holds all thirteen ids, for example an inflated layout.
     * The single-argument constructor passes the window's decor view.
     */
    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        this.target = target;

        // Lookups run in statement order. The first missing id or wrong class throws and ends
        // binding, so fields after it stay unset.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_leftText, "field 'tvLeftText'", TextView.class);
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_allIncome, "field 'tvAllIncome'", TextView.class);
        target.tvIncomeDetail = Utils.findRequiredViewAsType(source, R.id.tv_incomeDetail, "field 'tvIncomeDetail'", TextView.class);
        target.tvIncomeDistribution = Utils.findRequiredViewAsType(source, R.id.tv_incomeDistribution, "field 'tvIncomeDistribution'", TextView.class);
        // The view at rv_list must be an LRecyclerView, or a subclass of it. A plain RecyclerView
        // at that id fails the type check at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", LRecyclerView.class);
        target.rlHasList = Utils.findRequiredViewAsType(source, R.id.rl_hasList, "field 'rlHasList'", RelativeLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields makes a second unbind fail fast with the
        // exception above instead of quietly succeeding.
        this.target = null;

        // Nulling drops the activity's references to its views. Activity code that touches these
        // fields after unbind gets a NullPointerException.
        target.ivRight = null;
        target.tvLeftText = null;
        target.llImageBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.tvAllIncome = null;
        target.tvIncomeDetail = null;
        target.tvIncomeDistribution = null;
        target.rvList = null;
        target.rlHasList = null;
        target.tvCoupon = null;
        target.rlNoData = null;
    }
}
