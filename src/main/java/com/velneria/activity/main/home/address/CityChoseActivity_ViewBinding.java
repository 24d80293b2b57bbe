/*
 * Wires CityChoseActivity's fields to views found in source, including the RecyclerView for all
 * cities, a SideLetterBar, the letter overlay, the search field, and the result list with its
 * empty view. Clicks on the back area and on the search-clear icon both go to
 * target.onViewClicked. unbind nulls each field and removes both click listeners; a second call
 * throws IllegalStateException.
 */
package com.velneria.activity.main.home.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.zenmeno.instago.view.citypicker.view.SideLetterBar;

/**
 * Binds CityChoseActivity's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class CityChoseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private CityChoseActivity target;

    private View viewLlImageBack;

    private View viewIvSearchClear;

    public CityChoseActivity_ViewBinding(final CityChoseActivity target, View source) {
        this.target = target;

        View view;
        // The back area fills the field named back; the error string uses that field name, not the
        // id.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.ll_image_back, "field 'back'", LinearLayout.class);
        viewLlImageBack = view;
        // Debounced, so a burst of taps triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvAllCity = Utils.findRequiredViewAsType(source, R.id.rv_all_city, "field 'rvAllCity'", RecyclerView.class);
        // The view with this id must be a SideLetterBar, or the type check fails.
        target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
        target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Like the back area, the clear icon both fills a field and forwards clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
        target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
        viewIvSearchClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.listviewSearchResult = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'listviewSearchResult'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CityChoseActivity target = this.target;
        // Prevents a second unbind from dereferencing the listener views, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.rvAllCity = null;
        target.mLetterBar = null;
        target.tvLetterOverlay = null;
        target.etSearch = null;
        target.ivSearchClear = null;
        target.listviewSearchResult = null;
        target.emptyView = null;

        // Clearing the listeners drops their capture of target.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewIvSearchClear.setOnClickListener(null);
        viewIvSearchClear = null;
    }
}
