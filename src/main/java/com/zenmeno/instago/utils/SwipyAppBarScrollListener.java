/*
 * Enables the list's pull-to-refresh only when the app bar is fully expanded and the list is at
 * its top. App bar offset changes and list scrolls both re-apply this rule; the collapsingLayout
 * argument is not read.
 */
package com.zenmeno.instago.utils;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * 折叠标题栏完全展开且列表在顶部时才允许下拉刷新
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener {
    private final LRecyclerView recyclerView;
    /**
     * Counts as expanded until the first offset callback arrives.
     */
    private boolean appBarExpanded = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, View collapsingLayout, LRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Offset 0 means fully expanded; any nonzero offset counts as collapsed.
                    appBarExpanded = verticalOffset == 0;
                    update();
                }
            });
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Runs only if the caller adds this object as the list's scroll listener; the constructor
        // does not.
        update();
    }

    private void update() {
        // canScrollVertically(-1) is true while content remains above, so refresh is off whenever
        // the list is not at its top.
        recyclerView.setPullRefreshEnabled(appBarExpanded && !recyclerView.canScrollVertically(-1));
    }
}
