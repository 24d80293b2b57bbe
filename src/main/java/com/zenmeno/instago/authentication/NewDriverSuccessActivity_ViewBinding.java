/*
 * Connects NewDriverSuccessActivity's back icon, left text and start button to the layout. A tap
 * on any of the three goes to the screen's onViewClicked, which must branch on the view id. Each
 * of these views both fills a field and gets a ButterKnife debouncing listener, so quick repeated
 * taps reach the screen once. unbind nulls the fields, removes all three listeners and may run
 * only once.
 */
package com.zenmeno.instago.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of NewDriverSuccessActivity (screen) by id and routes their clicks to the click methods.
 */
public class NewDriverSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is the check that makes a second unbind throw.
     */
    private NewDriverSuccessActivity target;

    /**
     * The three clickable views are kept apart from the screen's own fields, so unbind can still
     * remove their listeners after it has nulled those fields.
     */
    private View viewIvBack;
    private View viewTvLeftText;
    private View viewButtonStart;

    public NewDriverSuccessActivity_ViewBinding(NewDriverSuccessActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewDriverSuccessActivity_ViewBinding(final NewDriverSuccessActivity target, View source) {
        this.target = target;

        View view;
        // castView below throws with this field name when the view under iv_back is not an
        // ImageView, so a change of widget type in the layout fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onViewClicked'");
        target.tvLeftText = Utils.castView(view, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        viewTvLeftText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_start, "field 'buttonStart' and method 'onViewClicked'");
        target.buttonStart = Utils.castView(view, R.id.button_start, "field 'buttonStart'", Button.class);
        viewButtonStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewDriverSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvLeftText = null;
        target.buttonStart = null;

        // Removing each listener drops the reference to the screen that it holds through target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvLeftText.setOnClickListener(null);
        viewTvLeftText = null;
        viewButtonStart.setOnClickListener(null);
        viewButtonStart = null;
    }
}
