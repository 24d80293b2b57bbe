/*
 * Finds the activity's layout views, stores them in its fields and sets a debounced click listener
 * on the back layout that calls onViewClicked, which finishes the activity. unbind undoes this and
 * throws if called a second time, because the first call clears target.
 */
package com.zenmeno.instago.order.orderCheckImage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class OrderCheckImageActivity_ViewBinding implements Unbinder {
    private OrderCheckImageActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity's field has been
     * cleared.
     */
    private View llImageBackView;

    public OrderCheckImageActivity_ViewBinding(OrderCheckImageActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target,target.getWindow().getDecorView());
    }

    public OrderCheckImageActivity_ViewBinding(final OrderCheckImageActivity target, View source) {
        this.target = target;

        View view ;
        // findRequiredView throws if the id is absent, and the description string appears only in
        // that error.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back,"field 'llImageBack'",LinearLayout.class);
        llImageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });


        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewPager.class);
        target.sliding = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'sliding'", TabLayout.class);


    }


    @Override
    public void unbind() {
        OrderCheckImageActivity target = this.target;
        if(target ==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;

        target.content = null;
        target.sliding = null;

        llImageBackView.setOnClickListener(null);
        llImageBackView = null;
    }
}
