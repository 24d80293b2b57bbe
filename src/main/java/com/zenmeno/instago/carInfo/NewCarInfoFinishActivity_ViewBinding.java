/*
 * Binds the toolbar and confirmation button of the car-info finish screen into the activity's
 * fields and forwards clicks on the back container and the button to onViewClicked(View). The
 * first constructor binds against the window's decor view; the second accepts any root that holds
 * the same ids. Lookups fail fast with an IllegalStateException naming the field. unbind clears
 * all six fields and both listeners and may be called only once.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class NewCarInfoFinishActivity_ViewBinding implements Unbinder {
    private NewCarInfoFinishActivity target;

    private View viewLlImageBack;
    private View viewButtonKnow;

    public NewCarInfoFinishActivity_ViewBinding(NewCarInfoFinishActivity target) {
        // Requires the content view to be set already; otherwise the decor view holds none of
        // these ids and the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public NewCarInfoFinishActivity_ViewBinding(final NewCarInfoFinishActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        this.viewLlImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // These toolbar views get no listener, so only the activity field is set and nothing is
        // kept here for unbind.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.button_know, "field 'buttonKnow' and method 'onViewClicked'");
        target.buttonKnow = Utils.castView(view, R.id.button_know, "field 'buttonKnow'", Button.class);
        this.viewButtonKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewCarInfoFinishActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit a NullPointerException on the
        // view references cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.buttonKnow = null;

        this.viewLlImageBack.setOnClickListener(null);
        this.viewLlImageBack = null;
        this.viewButtonKnow.setOnClickListener(null);
        this.viewButtonKnow = null;
    }
}
