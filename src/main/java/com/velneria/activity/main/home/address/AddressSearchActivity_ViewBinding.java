/*
 * Wires AddressSearchActivity's fields to views found in source and routes clicks on the back area
 * and the search-clear icon to target.onViewClicked. The constructor needs the layout already
 * inflated into source. unbind reverses the binding: it nulls each field and detaches both click
 * listeners. It may run only once, because a second call throws IllegalStateException. The two
 * clickable views are also kept in fields of this binding, so their listeners can still be removed
 * after the target's fields are cleared.
 */
package com.velneria.activity.main.home.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds AddressSearchActivity's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class AddressSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private AddressSearchActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View viewLlImageBack;

    private View viewIvSearchClear;

    public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        // castView fails if the view with this id is not a LinearLayout.
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // ButterKnife's debouncing listener ignores a repeat click until the first one has been
        // handled, so fast double taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same onViewClicked, which must tell them apart by
                // the view it receives.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        target.rvRecordAddr = Utils.findRequiredViewAsType(source, R.id.rv_record_addr, "field 'rvRecordAddr'", RecyclerView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The clear icon is bound the same way as the back area: it fills a field and has a click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
        target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
        viewIvSearchClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddressSearchActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the already-nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is released.
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.tvCity = null;
        target.etSearch = null;
        target.rvSearchResult = null;
        target.rvRecordAddr = null;
        target.ivRight = null;
        target.llContent = null;
        target.tvLeftText = null;
        target.rlDefault = null;
        target.tvLocation = null;
        target.ivSearchClear = null;

        // Removing the listeners drops the anonymous handlers that capture target, so the views no
        // longer reference the activity.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewIvSearchClear.setOnClickListener(null);
        viewIvSearchClear = null;
    }
}
