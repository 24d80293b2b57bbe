/*
 * Looks up the map screen's toolbar, address input, map view, locate button and search results
 * list under a root view, and stores them in the activity's fields. The back row and the locate
 * button both get a debounced listener that calls the activity's single onViewClicked, so that
 * handler must tell them apart by view id. Both clickable views are also kept here so unbind() can
 * detach their listeners after clearing the activity's fields. unbind() may run only once.
 */
package com.zenmeno.instago.baiduMap;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.baidu.mapapi.map.MapView;

/**
 * Binds BaiduMapActivity's view fields by id and sends the clicks to its handler.
 */
public class BaiduMapActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); a null value marks the binding as already
     * released.
     */
    private BaiduMapActivity target;

    /**
     * Kept only so unbind() can still reach these views and remove their listeners after the
     * activity's fields are nulled.
     */
    private View llImageBackView;
    private View ivLocateView;

    public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // stated class, so a layout missing any of these ids fails here rather than later.
        target.constraintRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        llImageBackView = view;
        // The listener captures target, so it has to be removed in unbind(); the debouncing base
        // ignores further clicks until its posted re-enable has run, so a quick double tap makes
        // one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.aetAddress = Utils.findRequiredViewAsType(source, R.id.aet_address, "field 'aetAddress'", AutoCompleteTextView.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_locate, "field 'ivLocate' and method 'onViewClicked'");
        target.ivLocate = Utils.castView(view, R.id.iv_locate, "field 'ivLocate'", ImageView.class);
        ivLocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaiduMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.constraintRoot = null;
        target.rlToolbar = null;
        target.llImageBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.llAddress = null;
        target.aetAddress = null;
        target.mapview = null;
        target.ivLocate = null;
        target.rvSearchResult = null;

        // Detaching the listeners drops the references to the activity that the anonymous classes
        // hold.
        llImageBackView.setOnClickListener(null);
        llImageBackView = null;
        ivLocateView.setOnClickListener(null);
        ivLocateView = null;
    }
}
