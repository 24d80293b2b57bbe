/*
 * Binds the insurance fragment's views by id: two insurance picture slots, their two delete icons,
 * the next button and the content layout. Every click is forwarded to the fragment's single
 * onViewClicked(View). As with the other bindings, the constructor binds everything up front and
 * unbind undoes it exactly once, nulling the fragment's fields first and then detaching the
 * listeners kept in this class's own view fields.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of ConsummateInsuranceFragment (fragment) by id and routes their clicks to the click methods.
 */
public class ConsummateInsuranceFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private ConsummateInsuranceFragment target;

    /**
     * One field per clickable view, used only by unbind; content is not clickable and has none.
     */
    private View viewDriverInsuranceFace;
    private View viewDelPic1;
    private View viewDriverInsuranceBack;
    private View viewDelPic2;
    private View viewButtonNext;

    /**
     * Any id missing from source, or a view of the wrong widget type, stops binding with an
     * IllegalStateException.
     */
    public ConsummateInsuranceFragment_ViewBinding(final ConsummateInsuranceFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.driver_insurance_face, "field 'driverInsuranceFace' and method 'onViewClicked'");
        target.driverInsuranceFace = Utils.castView(view, R.id.driver_insurance_face, "field 'driverInsuranceFace'", ImageView.class);
        viewDriverInsuranceFace = view;
        // Debounced, so clicks landing in the same frame reach the fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The face slot, the back slot, both delete icons and next all call this same
                // method; only the view id differs.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic1, "field 'delPic1' and method 'onViewClicked'");
        target.delPic1 = Utils.castView(view, R.id.del_pic1, "field 'delPic1'", ImageView.class);
        viewDelPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_insurance_back, "field 'driverInsuranceBack' and method 'onViewClicked'");
        target.driverInsuranceBack = Utils.castView(view, R.id.driver_insurance_back, "field 'driverInsuranceBack'", ImageView.class);
        viewDriverInsuranceBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic2, "field 'delPic2' and method 'onViewClicked'");
        target.delPic2 = Utils.castView(view, R.id.del_pic2, "field 'delPic2'", ImageView.class);
        viewDelPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        viewButtonNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound after the button here; the order has no effect because every lookup searches the
        // same source tree.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConsummateInsuranceFragment target = this.target;
        // Guards against a double unbind, which would otherwise reach the already nulled listener
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment stops pointing at views of its old layout.
        target.driverInsuranceFace = null;
        target.delPic1 = null;
        target.driverInsuranceBack = null;
        target.delPic2 = null;
        target.buttonNext = null;
        target.content = null;

        // Removes the listeners that capture the fragment; each listener field is nulled straight
        // after.
        viewDriverInsuranceFace.setOnClickListener(null);
        viewDriverInsuranceFace = null;
        viewDelPic1.setOnClickListener(null);
        viewDelPic1 = null;
        viewDriverInsuranceBack.setOnClickListener(null);
        viewDriverInsuranceBack = null;
        viewDelPic2.setOnClickListener(null);
        viewDelPic2 = null;
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
    }
}
