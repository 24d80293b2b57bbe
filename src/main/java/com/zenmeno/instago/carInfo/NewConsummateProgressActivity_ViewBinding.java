/*
 * Binds the consummate progress screen: the toolbar, a commit button, five tappable rows rl1 to
 * rl5 with their status texts, four cube views, a reason container and a reason title are stored
 * in the activity. Clicks on the back container, the commit button and each row all go to
 * onViewClicked(View), so the handler tells them apart by the view argument. Views are looked up
 * in layout order, and the first missing id or wrong type throws, naming the field. unbind runs
 * once, nulling twenty-two fields and detaching the seven listeners.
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

public class NewConsummateProgressActivity_ViewBinding implements Unbinder {
    private NewConsummateProgressActivity target;

    /**
     * Seven references, one per registered listener, kept so unbind can clear them without reading
     * the activity's fields.
     */
    private View viewLlImageBack;
    private View viewButtonCommit;
    private View viewRl1;
    private View viewRl2;
    private View viewRl3;
    private View viewRl4;
    private View viewRl5;

    public NewConsummateProgressActivity_ViewBinding(NewConsummateProgressActivity target) {
        // Looks up views under the window's decor view, so the activity's content view has to be
        // in place first.
        this(target, target.getWindow().getDecorView());
    }

    public NewConsummateProgressActivity_ViewBinding(final NewConsummateProgressActivity target, View source) {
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
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.button_commit, "field 'buttonCommit' and method 'onViewClicked'");
        target.buttonCommit = Utils.castView(view, R.id.button_commit, "field 'buttonCommit'", Button.class);
        this.viewButtonCommit = view;
        // Debounced, so a second tap on commit that arrives before the posted re-enable runs is
        // ignored rather than reaching the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each row group binds a cube, a status text and the row container; only the row gets a
        // click listener.
        target.cube1 = Utils.findRequiredView(source, R.id.cube1, "field 'cube1'");
        // The first status text is looked up by id status, the later ones by status_2 through
        // status_5.
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        // The row must be a RelativeLayout; castView throws with the field name if the layout uses
        // another class.
        view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
        target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        this.viewRl1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cube2 = Utils.findRequiredView(source, R.id.cube2, "field 'cube2'");
        target.status2 = Utils.findRequiredViewAsType(source, R.id.status_2, "field 'status2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
        target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
        this.viewRl2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cube3 = Utils.findRequiredView(source, R.id.cube3, "field 'cube3'");
        target.status3 = Utils.findRequiredViewAsType(source, R.id.status_3, "field 'status3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
        target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
        this.viewRl3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cube4 = Utils.findRequiredView(source, R.id.cube4, "field 'cube4'");
        target.status4 = Utils.findRequiredViewAsType(source, R.id.status_4, "field 'status4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
        target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
        this.viewRl4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fifth group has no cube; llReason is bound in its place and gets no listener.
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.status5 = Utils.findRequiredViewAsType(source, R.id.status_5, "field 'status5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
        target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
        this.viewRl5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last and outside the row groups, with no listener.
        target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NewConsummateProgressActivity target = this.target;
        // Throws on a repeat call; without this the second pass would hit a NullPointerException
        // on the view references already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same order they were bound, so an entry missing here is easy to
        // spot against the constructor.
        target.llImageBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlToolbar = null;
        target.buttonCommit = null;
        target.cube1 = null;
        target.status = null;
        target.rl1 = null;
        target.cube2 = null;
        target.status2 = null;
        target.rl2 = null;
        target.cube3 = null;
        target.status3 = null;
        target.rl3 = null;
        target.cube4 = null;
        target.status4 = null;
        target.rl4 = null;
        target.llReason = null;
        target.status5 = null;
        target.rl5 = null;
        target.tvReasonTitle = null;

        // Listener removal must use the kept references, because the matching activity fields were
        // just set to null.
        this.viewLlImageBack.setOnClickListener(null);
        this.viewLlImageBack = null;
        this.viewButtonCommit.setOnClickListener(null);
        this.viewButtonCommit = null;
        this.viewRl1.setOnClickListener(null);
        this.viewRl1 = null;
        this.viewRl2.setOnClickListener(null);
        this.viewRl2 = null;
        this.viewRl3.setOnClickListener(null);
        this.viewRl3 = null;
        this.viewRl4.setOnClickListener(null);
        this.viewRl4 = null;
        this.viewRl5.setOnClickListener(null);
        this.viewRl5 = null;
    }
}
