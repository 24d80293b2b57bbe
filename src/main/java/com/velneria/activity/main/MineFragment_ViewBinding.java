/*
 * Connects views found in a MineFragment root to the fragment's fields. Four of them send clicks
 * to target.onViewClicked through debouncing listeners. unbind reverses this once: it nulls the
 * fields, removes the listeners and marks the binding as cleared.
 */
package com.velneria.activity.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.zenmeno.instago.view.CircleImageView;
import com.zenmeno.instago.view.customview.WaveView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private MineFragment target;

    /**
     * Each clickable view is kept separately so unbind can remove its listener after the target
     * fields are nulled.
     */
    private View viewTvAnthencation;

    private View viewLlyAnthencationFinish;

    private View viewLlyAnthencationGoing;

    private View viewSwitchRole;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method when the id is absent from the root
        // view.
        view = Utils.findRequiredView(source, R.id.tv_anthencation, "field 'tvAnthencation' and method 'onViewClicked'");
        target.tvAnthencation = Utils.castView(view, R.id.tv_anthencation, "field 'tvAnthencation'", TextView.class);
        viewTvAnthencation = view;
        // The debouncing listener suppresses rapid repeat clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share this one method, so the fragment must tell them
                // apart by the clicked view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_anthencation_finish, "field 'llyAnthencationFinish' and method 'onViewClicked'");
        target.llyAnthencationFinish = Utils.castView(view, R.id.lly_anthencation_finish, "field 'llyAnthencationFinish'", LinearLayout.class);
        viewLlyAnthencationFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_anthencation_going, "field 'llyAnthencationGoing' and method 'onViewClicked'");
        target.llyAnthencationGoing = Utils.castView(view, R.id.lly_anthencation_going, "field 'llyAnthencationGoing'", LinearLayout.class);
        viewLlyAnthencationGoing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views from here on are bound without click listeners.
        target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.switchRole, "field 'switchRole' and method 'onViewClicked'");
        target.switchRole = Utils.castView(view, R.id.switchRole, "field 'switchRole'", ImageButton.class);
        viewSwitchRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.authWhatGoing = Utils.findRequiredViewAsType(source, R.id.auth_what_going, "field 'authWhatGoing'", TextView.class);
        target.authWhatFinish = Utils.findRequiredViewAsType(source, R.id.auth_what_finish, "field 'authWhatFinish'", TextView.class);
        target.tvDoneSuccess = Utils.findRequiredViewAsType(source, R.id.doneSuccess, "field 'tvDoneSuccess'", TextView.class);
        target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", WaveView.class);
        target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAnthencation = null;
        target.llyAnthencationFinish = null;
        target.llyAnthencationGoing = null;
        target.mineHead = null;
        target.switchRole = null;
        target.authWhatGoing = null;
        target.authWhatFinish = null;
        target.tvDoneSuccess = null;
        target.waveView = null;
        target.img_banner = null;

        // Removing the listeners stops these views from keeping the fragment reachable through the
        // anonymous classes.
        viewTvAnthencation.setOnClickListener(null);
        viewTvAnthencation = null;
        viewLlyAnthencationFinish.setOnClickListener(null);
        viewLlyAnthencationFinish = null;
        viewLlyAnthencationGoing.setOnClickListener(null);
        viewLlyAnthencationGoing = null;
        viewSwitchRole.setOnClickListener(null);
        viewSwitchRole = null;
    }
}
