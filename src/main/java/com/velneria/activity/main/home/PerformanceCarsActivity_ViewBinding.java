/*
 * Binds an activity's toolbar, refresh header, list and refresh layout views to fields of
 * PerformanceCarsActivity, and wires the back control to the activity's no-argument
 * onViewClicked(). The one-argument constructor searches from the window's decor view, so it only
 * finds the views once the activity has set its content view. unbind clears the fields and the
 * listener, and it may be called only once.
 */
package com.velneria.activity.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class PerformanceCarsActivity_ViewBinding implements Unbinder {
    private PerformanceCarsActivity target;
    /**
     * Only the back control gets a listener, so it is the only view kept here for unbind.
     */
    private View llImageBackView;

    /**
     * This delegates with the decor view as the search root; if the content view is not set yet,
     * the required lookups below throw.
     */
    public PerformanceCarsActivity_ViewBinding(PerformanceCarsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerformanceCarsActivity_ViewBinding(final PerformanceCarsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        llImageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // No view is passed, so the handler cannot tell which view fired; this one view is
                // the only one wired to it.
                target.onViewClicked();
            }
        });
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // The views at these ids must be the refresh library's header and layout classes and the
        // support RecyclerView, or subclasses of them, or the type checks throw.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
        target.performanceList = Utils.findRequiredViewAsType(source, R.id.performance_list, "field 'performanceList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PerformanceCarsActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.header = null;
        target.performanceList = null;
        target.refreshLayout = null;

        // Removing the listener drops the anonymous object that captured the activity, so the back
        // view can no longer call into it.
        llImageBackView.setOnClickListener(null);
        llImageBackView = null;
    }
}
