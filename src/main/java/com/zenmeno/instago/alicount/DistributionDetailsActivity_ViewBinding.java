/*
 * Finds fourteen required views of the activity under a root view and stores them in its fields.
 * Four of them are wired to the activity's onViewClicked through debounced listeners: the back
 * area, the image views at iv_name and iv_count, and the change button. Those four views are also
 * saved in this binding so unbind can take their listeners off. Unbind nulls every field and works
 * only once.
 */
package com.zenmeno.instago.alicount;

import android.view.View;
import android.widget.Button;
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
 * Binds the views of DistributionDetailsActivity (screen) by id and routes their clicks to the click methods.
 */
public class DistributionDetailsActivity_ViewBinding implements Unbinder {
    private DistributionDetailsActivity target;

    /**
     * One saved view per click binding. Unbind uses these because the matching activity fields are
     * already null by the time listeners are removed.
     */
    private View viewLlImageBack;
    private View viewIvName;
    private View viewIvCount;
    private View viewButtonChange;

    public DistributionDetailsActivity_ViewBinding(DistributionDetailsActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because the four anonymous listeners below capture it.
     */
    public DistributionDetailsActivity_ViewBinding(final DistributionDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // Like each listener here, it is debounced and passes the tapped view, so onViewClicked
        // must switch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // count and name are TextViews, separate from the EditTexts et_account and et_name bound
        // below. Changing either in the layout means changing both lines.
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // Image views become clickable only through this listener. The id is shared between the
        // field and the method binding named in the message.
        view = Utils.findRequiredView(source, R.id.iv_name, "field 'ivName' and method 'onViewClicked'");
        target.ivName = Utils.castView(view, R.id.iv_name, "field 'ivName'", ImageView.class);
        viewIvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_count, "field 'ivCount' and method 'onViewClicked'");
        target.ivCount = Utils.castView(view, R.id.iv_count, "field 'ivCount'", ImageView.class);
        viewIvCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // rll_name and rll_account are cast to LinearLayout here. A layout that declares another
        // view type at those ids fails at bind time.
        target.rllName = Utils.findRequiredViewAsType(source, R.id.rll_name, "field 'rllName'", LinearLayout.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.rllAccount = Utils.findRequiredViewAsType(source, R.id.rll_account, "field 'rllAccount'", LinearLayout.class);
        // Bound last. If an earlier lookup throws, this button gets neither its field nor its
        // listener.
        view = Utils.findRequiredView(source, R.id.button_change, "field 'buttonChange' and method 'onViewClicked'");
        target.buttonChange = Utils.castView(view, R.id.button_change, "field 'buttonChange'", Button.class);
        viewButtonChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DistributionDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before anything else makes a repeated unbind throw instead of running
        // twice.
        this.target = null;

        target.ivRight = null;
        target.rlToolbar = null;
        target.tvRight = null;
        target.llImageBack = null;
        target.tvTitle = null;
        target.count = null;
        target.name = null;
        target.ivName = null;
        target.ivCount = null;
        target.etName = null;
        target.rllName = null;
        target.etAccount = null;
        target.rllAccount = null;
        target.buttonChange = null;

        // These lines run after the fields are nulled, so they use the binding's own saved views.
        // The activity's fields would already be null here.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewIvName.setOnClickListener(null);
        viewIvName = null;
        viewIvCount.setOnClickListener(null);
        viewIvCount = null;
        viewButtonChange.setOnClickListener(null);
        viewButtonChange = null;
    }
}
