/*
 * Wires the driving-licence fragment's views from its inflated layout into the fragment's fields
 * and sends every click on the picture slots, their delete icons and the next button to the
 * fragment's one onViewClicked(View). The constructor does all the binding at once. unbind later
 * clears the fragment's fields and the click listeners and may run only once. Each clickable view
 * is also kept in a field of this class so unbind can detach exactly the listeners it attached;
 * the content layout takes no clicks and has no such field.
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
 * Binds the views of ConsummateDrivingLicenseFragment (fragment) by id and routes their clicks to the click methods.
 */
public class ConsummateDrivingLicenseFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null, which is how a second unbind is detected.
     */
    private ConsummateDrivingLicenseFragment target;

    /**
     * Kept only so unbind can clear this view's listener after the fragment's own field has been
     * nulled.
     */
    private View viewDelPic1;
    private View viewDriverLicenseFace;
    private View viewDelPic2;
    private View viewDriverLicenseBack;
    private View viewDelPic3;
    private View viewDriverLicenseBackB;
    private View viewButtonNext;

    /**
     * source must be the fragment's inflated root; findRequiredView throws IllegalStateException
     * quoting the description string if an id is absent, and castView throws if the view is not
     * the stated widget class.
     */
    public ConsummateDrivingLicenseFragment_ViewBinding(final ConsummateDrivingLicenseFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view goes through the same four steps: find by id, cast into the fragment
        // field, remember it here, attach the click handler.
        view = Utils.findRequiredView(source, R.id.del_pic1, "field 'delPic1' and method 'onViewClicked'");
        target.delPic1 = Utils.castView(view, R.id.del_pic1, "field 'delPic1'", ImageView.class);
        viewDelPic1 = view;
        // DebouncingOnClickListener drops a further click that arrives before the next frame, so a
        // quick double tap on a delete icon reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven clickable views share this one handler, so the fragment must tell them
                // apart by the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_license_face, "field 'driverLicenseFace' and method 'onViewClicked'");
        target.driverLicenseFace = Utils.castView(view, R.id.driver_license_face, "field 'driverLicenseFace'", ImageView.class);
        viewDriverLicenseFace = view;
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
        view = Utils.findRequiredView(source, R.id.driver_license_back, "field 'driverLicenseBack' and method 'onViewClicked'");
        target.driverLicenseBack = Utils.castView(view, R.id.driver_license_back, "field 'driverLicenseBack'", ImageView.class);
        viewDriverLicenseBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic3, "field 'delPic3' and method 'onViewClicked'");
        target.delPic3 = Utils.castView(view, R.id.del_pic3, "field 'delPic3'", ImageView.class);
        viewDelPic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_license_back_b, "field 'driverLicenseBackB' and method 'onViewClicked'");
        target.driverLicenseBackB = Utils.castView(view, R.id.driver_license_back_b, "field 'driverLicenseBackB'", ImageView.class);
        viewDriverLicenseBackB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // content takes no clicks, so it is looked up and cast in one call and gets no listener
        // field.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        viewButtonNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy lets the fragment's fields be cleared after this.target has been nulled.
        ConsummateDrivingLicenseFragment target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to views of a layout that is being torn down.
        target.delPic1 = null;
        target.driverLicenseFace = null;
        target.delPic2 = null;
        target.driverLicenseBack = null;
        target.delPic3 = null;
        target.driverLicenseBackB = null;
        target.content = null;
        target.buttonNext = null;

        // Each anonymous listener captures the fragment, so clearing them removes the views' last
        // path back to it.
        viewDelPic1.setOnClickListener(null);
        viewDelPic1 = null;
        viewDriverLicenseFace.setOnClickListener(null);
        viewDriverLicenseFace = null;
        viewDelPic2.setOnClickListener(null);
        viewDelPic2 = null;
        viewDriverLicenseBack.setOnClickListener(null);
        viewDriverLicenseBack = null;
        viewDelPic3.setOnClickListener(null);
        viewDelPic3 = null;
        viewDriverLicenseBackB.setOnClickListener(null);
        viewDriverLicenseBackB = null;
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
    }
}
