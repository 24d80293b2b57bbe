/*
 * Wires an evaluation screen's views into the activity's fields and sends two clicks to its
 * onViewClicked. The constructor looks up each view by id, and Butter Knife's required lookups
 * throw at once when a view is missing or has the wrong type. The back area and the submit button
 * share one handler, so onViewClicked must tell them apart by view. unbind undoes all of this and
 * may run only once.
 */
package com.zenmeno.instago.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds EvaluateActivity's view fields by id and sends the clicks to its handler.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
    private EvaluateActivity target;

    /**
     * These views are kept so unbind can remove the click listeners it set; the target's own
     * fields are nulled separately.
     */
    private View llImageBackView;
    private View btnSubmitView;

    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;

        View view;
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // The view is found as a plain View first, so the same object can be cast into the field
        // and also given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        llImageBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
        // the previous one, which stops a double back or double submit.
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
        target.ratings = Utils.findRequiredViewAsType(source, R.id.ratings, "field 'ratings'", RatingBar.class);
        target.labelList = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'labelList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // This uses the same handler as the back area; onViewClicked receives the button view and
        // must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateActivity target = this.target;
        // A second unbind throws instead of silently passing, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlToolbar = null;
        target.llImageBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.ratings = null;
        target.labelList = null;
        target.btnSubmit = null;

        // The listeners are removed because each anonymous listener captures the activity, and the
        // views would otherwise keep holding it.
        llImageBackView.setOnClickListener(null);
        llImageBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
