/*
 * Wires the order list fragment. The constructor finds each view under source by id, casts it to
 * its declared type and assigns it to the fragment. Five clickable views get a debouncing listener
 * that forwards to target.onViewClicked(v): tvRight and the rows llAll, llRenting, llFinish and
 * llCancle. Those five are kept in fields so unbind can detach their listeners after it nulls
 * every bound field. unbind works only once, and a repeat call throws.
 */
package com.velneria.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velneria.view.banner.BannerView;

/**
 * Binds OrderFragment's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class OrderFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is null after unbind, which marks the bindings as cleared.
     */
    private OrderFragment target;

    /**
     * Each saved clickable view below exists only so unbind can remove its listener.
     */
    private View viewTvRight;

    private View viewLlAll;

    private View viewLlRenting;

    private View viewLlFinish;

    private View viewLlCancle;

    /**
     * source is the fragment's root view. Any missing id or mismatched type throws from Utils,
     * with the quoted field name in the message.
     */
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        // Plain fields are bound in one call to findRequiredViewAsType. Only views with a click
        // handler go through findRequiredView and castView.
        target.listItem = Utils.findRequiredViewAsType(source, R.id.listItem, "field 'listItem'", ListView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // tvRight both fills a field and gets a listener, so the raw View is also kept in
        // viewTvRight.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // Debouncing stops a fast double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onViewClicked(v), so the fragment must tell
                // them apart through v.
                target.onViewClicked(v);
            }
        });
        target.btnToRent = Utils.findRequiredViewAsType(source, R.id.btn_to_rent, "field 'btnToRent'", Button.class);
        target.tvNoCar = Utils.findRequiredViewAsType(source, R.id.tv_no_car, "field 'tvNoCar'", TextView.class);
        target.noOrderLayout = Utils.findRequiredViewAsType(source, R.id.no_order_layout, "field 'noOrderLayout'", RelativeLayout.class);
        // llContent is cast to RelativeLayout here, while the registration binding casts
        // ll_content to LinearLayout. Each binding checks only against its own layout.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        // Some ids differ from their field names: tv_all fills textAll and tv_ream_ing fills
        // textRenting, so search by id when changing the layout.
        target.textAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'textAll'", TextView.class);
        // view1 to view4 are plain Views, so any view type at view_1 through view_4 passes the
        // cast.
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", View.class);
        // The rows all, renting, finish and cancle follow one pattern: a text field, a plain view,
        // then the clickable LinearLayout with its saved reference.
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
        target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        viewLlAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textRenting = Utils.findRequiredViewAsType(source, R.id.tv_ream_ing, "field 'textRenting'", TextView.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", View.class);
        view = Utils.findRequiredView(source, R.id.ll_renting, "field 'llRenting' and method 'onViewClicked'");
        target.llRenting = Utils.castView(view, R.id.ll_renting, "field 'llRenting'", LinearLayout.class);
        viewLlRenting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textFinish = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'textFinish'", TextView.class);
        target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", View.class);
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
        target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        viewLlFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // textCancle comes from tv_cancel while its row id is ll_cancle, so the layout must use
        // both spellings exactly.
        target.textCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'textCancle'", TextView.class);
        target.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", View.class);
        view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
        target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
        viewLlCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llTitleItem is bound last and has no listener.
        target.llTitleItem = Utils.findRequiredViewAsType(source, R.id.ll_title_item, "field 'llTitleItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // The null target is the only guard against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding is marked unbound, while the local copy is
        // still used below.
        this.target = null;

        // All bound fields are nulled, so code that runs after unbind must not use the fragment's
        // views.
        target.listItem = null;
        target.ivRight = null;
        target.tvRight = null;
        target.btnToRent = null;
        target.tvNoCar = null;
        target.noOrderLayout = null;
        target.llContent = null;
        target.imgNoData = null;
        target.refreshLayout = null;
        target.header = null;
        target.footer = null;
        target.rlToolbar = null;
        target.tvLeftText = null;
        target.bannerView = null;
        target.tvTitle = null;
        target.llImageBack = null;
        target.textAll = null;
        target.view1 = null;
        target.llAll = null;
        target.textRenting = null;
        target.view2 = null;
        target.llRenting = null;
        target.textFinish = null;
        target.view3 = null;
        target.llFinish = null;
        target.textCancle = null;
        target.view4 = null;
        target.llCancle = null;
        target.llTitleItem = null;

        // Listeners are removed through the saved views, because the fragment's fields are already
        // null.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewLlAll.setOnClickListener(null);
        viewLlAll = null;
        viewLlRenting.setOnClickListener(null);
        viewLlRenting = null;
        viewLlFinish.setOnClickListener(null);
        viewLlFinish = null;
        viewLlCancle.setOnClickListener(null);
        viewLlCancle = null;
    }
}
