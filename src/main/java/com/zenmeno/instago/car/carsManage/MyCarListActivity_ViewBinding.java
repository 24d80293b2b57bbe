/*
 * Wires MyCarListActivity to its layout by looking up six views by id into the activity's fields.
 * It also attaches debounced listeners that forward clicks on the right icon and the title to the
 * activity's onClick. unbind undoes both, and it may be called at most once for each binding.
 */
package com.zenmeno.instago.car.carsManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MyCarListActivity (screen) by id and routes their clicks to the click methods.
 */
public class MyCarListActivity_ViewBinding implements Unbinder {
    private MyCarListActivity target;

    /**
     * These two views are kept only so unbind can detach their listeners, since neither is stored
     * on the activity.
     */
    private View viewIvRight;
    private View viewTvTitle;

    public MyCarListActivity_ViewBinding(MyCarListActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyCarListActivity_ViewBinding(final MyCarListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or if the view has another type. The
        // quoted text names the field in that error, so a layout change that drops an id fails
        // here and not later with a null.
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.viewBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'viewBackground'", View.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        viewIvRight = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been processed. The anonymous class captures target, which is why
        // unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyCarListActivity target = this.target;
        // A second unbind throws instead of silently returning, which exposes double cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated call hits the check above.
        this.target = null;

        target.etSearchKey = null;
        target.ivDelete = null;
        target.rvCarList = null;
        target.refreshLayout = null;
        target.tv_empty = null;
        target.viewBackground = null;

        // Removing the listeners drops each view's hold on the activity through the captured
        // target.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
    }
}
