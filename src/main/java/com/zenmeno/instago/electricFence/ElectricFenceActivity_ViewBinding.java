/*
 * Wires up ElectricFenceActivity's three switch buttons, save button, back row, title, settings
 * row and text by id, and sends save-button clicks to target.onViewClicked. Only btn_save gets a
 * listener; the other views are just stored. unbind clears target, nulls every field, then
 * detaches the save listener.
 */
package com.zenmeno.instago.electricFence;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds the views of ElectricFenceActivity (screen) by id and routes their clicks to the click methods.
 */
public class ElectricFenceActivity_ViewBinding implements Unbinder {
    private ElectricFenceActivity target;

    /**
     * Kept only so unbind can remove the listener. The anonymous listener holds target, so the
     * button would otherwise keep the activity reachable.
     */
    private View viewBtnSave;

    public ElectricFenceActivity_ViewBinding(ElectricFenceActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ElectricFenceActivity_ViewBinding(final ElectricFenceActivity target, View source) {
        this.target = target;

        View view;
        target.swbtnOnlyAvailableShenzhen = Utils.findRequiredViewAsType(source, R.id.swbtn_only_available_shenzhen, "field 'swbtnOnlyAvailableShenzhen'", SwitchButton.class);
        target.swbtnOutRestrictedAreaReminder = Utils.findRequiredViewAsType(source, R.id.swbtn_out_restricted_area_reminder, "field 'swbtnOutRestrictedAreaReminder'", SwitchButton.class);
        target.swbtnInRestrictedAreaReminder = Utils.findRequiredViewAsType(source, R.id.swbtn_in_restricted_area_reminder, "field 'swbtnInRestrictedAreaReminder'", SwitchButton.class);
        // The save button is looked up as a plain View so the same object can take the listener
        // and be cast into the field; castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        viewBtnSave = view;
        // The debouncing listener passes one click and drops further clicks until it is re-enabled
        // on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_imageBack, "field 'llImageBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llCanSet = Utils.findRequiredViewAsType(source, R.id.ll_can_set, "field 'llCanSet'", LinearLayout.class);
        target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    }

    @Override
    public void unbind() {
        ElectricFenceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swbtnOnlyAvailableShenzhen = null;
        target.swbtnOutRestrictedAreaReminder = null;
        target.swbtnInRestrictedAreaReminder = null;
        target.btnSave = null;
        target.llImageBack = null;
        target.tvTitle = null;
        target.llCanSet = null;
        target.tvElectric = null;

        // viewBtnSave is set here, since the constructor either assigned it or threw.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
