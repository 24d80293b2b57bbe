/*
 * Connects ManualReviewSuccessActivity's title, content and next-button fields to the layout. Taps
 * on the next button and on the back area go to the screen's onViewClicked, which tells them apart
 * by view id. Both listeners are ButterKnife debouncing listeners, so a quick double tap reaches
 * onViewClicked once. unbind clears the fields and takes both listeners off again, and it may run
 * only once.
 */
package com.zenmeno.instago.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of ManualReviewSuccessActivity (screen) by id and routes their clicks to the click methods.
 */
public class ManualReviewSuccessActivity_ViewBinding implements Unbinder {
    private ManualReviewSuccessActivity target;

    private View viewButtonNext;
    /**
     * The back area has no field on the screen, so this is the only reference unbind has for
     * taking its listener off.
     */
    private View viewLlImageBack;

    public ManualReviewSuccessActivity_ViewBinding(ManualReviewSuccessActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ManualReviewSuccessActivity_ViewBinding(final ManualReviewSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // This one lookup serves both the field and the click, so its error text names both.
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        viewButtonNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_image_back, "method 'onViewClicked'");
        viewLlImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ManualReviewSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.buttonNext = null;

        // Each listener is removed rather than just dropped, because the anonymous listener holds
        // the screen as target.
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
    }
}
