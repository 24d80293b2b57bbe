/*
 * Binds CarAddActivity's three controls, scan_vin and image_vin as ImageViews and scan_remind as a
 * TextView, looked up under a root view. Each gets a debounced listener calling the activity's one
 * onViewClicked, which must tell them apart by id. Each view is also stored here so unbind() can
 * remove its listener after the activity's fields are cleared.
 */
package com.zenmeno.instago.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of CarAddActivity (screen) by id and routes their clicks to the click methods.
 */
public class CarAddActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); a second unbind() throws on that.
     */
    private CarAddActivity target;

    /**
     * These three references exist only so unbind() can reach the views again.
     */
    private View viewScanVin;
    private View viewScanRemind;
    private View viewImageVin;

    public CarAddActivity_ViewBinding(CarAddActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CarAddActivity_ViewBinding(final CarAddActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if scan_vin is missing, and castView throws if it is
        // not an ImageView.
        view = Utils.findRequiredView(source, R.id.scan_vin, "field 'scanVin' and method 'onViewClicked'");
        target.scanVin = Utils.castView(view, R.id.scan_vin, "field 'scanVin'", ImageView.class);
        viewScanVin = view;
        // A tap that comes before the debouncing base has re-enabled clicks is ignored, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_remind, "field 'scanRemind' and method 'onViewClicked'");
        target.scanRemind = Utils.castView(view, R.id.scan_remind, "field 'scanRemind'", TextView.class);
        viewScanRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_vin, "field 'imageVin' and method 'onViewClicked'");
        target.imageVin = Utils.castView(view, R.id.image_vin, "field 'imageVin'", ImageView.class);
        viewImageVin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CarAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanVin = null;
        target.scanRemind = null;
        target.imageVin = null;

        // Listeners are removed after the fields are nulled; the saved view references make that
        // possible.
        viewScanVin.setOnClickListener(null);
        viewScanVin = null;
        viewScanRemind.setOnClickListener(null);
        viewScanRemind = null;
        viewImageVin.setOnClickListener(null);
        viewImageVin = null;
    }
}
