/*
 * Connects UploadDrivingLicenseActivity's fields to the views of its inflated layout and sends the
 * clicks of eight of those views to the single handler target.onViewClicked. The constructor looks
 * up each view under source and checks its type. It stores the view into the target, and for a
 * clickable view it also keeps a private copy with a debouncing listener attached. unbind may run
 * once, after the constructor has finished: it nulls the target's fields, then detaches and
 * forgets the saved views. sl1, llAfterUploadsuccess, tvToptip and content are stored into the
 * target only and get no listener.
 */
package com.velneria.activity.main.genQR;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds UploadDrivingLicenseActivity's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class UploadDrivingLicenseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; a null here marks the bindings as
     * already released.
     */
    private UploadDrivingLicenseActivity target;

    /**
     * Each saved view is kept only so that unbind can take its click listener off again.
     */
    private View viewDriverLicenseFace;

    private View viewDriverLicenseBack;

    private View viewDriverLicenseBackB;

    private View viewButtonNext;

    private View viewBnEnd;

    private View viewDelPic1;

    private View viewDelPic2;

    private View viewDelPic3;

    /**
     * target is final because each anonymous listener below captures this parameter rather than
     * the field, so clearing the field later does not cut the listeners' link to the activity.
     */
    public UploadDrivingLicenseActivity_ViewBinding(final UploadDrivingLicenseActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception that findRequiredView throws when
        // driver_license_face is absent from the layout, instead of returning null.
        view = Utils.findRequiredView(source, R.id.driver_license_face, "field 'driverLicenseFace' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView or a subclass, so changing the
        // widget type in the XML means changing the class passed here too.
        target.driverLicenseFace = Utils.castView(view, R.id.driver_license_face, "field 'driverLicenseFace'", ImageView.class);
        viewDriverLicenseFace = view;
        // ButterKnife's debouncing listener ignores any click, on this or another debounced view,
        // that arrives before the reset posted by the previous click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners hand the clicked view to the same method, so onViewClicked
                // has to tell the sources apart from v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_license_back, "field 'driverLicenseBack' and method 'onViewClicked'");
        target.driverLicenseBack = Utils.castView(view, R.id.driver_license_back, "field 'driverLicenseBack'", ImageView.class);
        viewDriverLicenseBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driver_license_back_b, "field 'driverLicenseBackB' and method 'onViewClicked'");
        target.driverLicenseBackB = Utils.castView(view, R.id.driver_license_back_b, "field 'driverLicenseBackB'", ImageView.class);
        viewDriverLicenseBackB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        viewButtonNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and type-checked in one call, and no private
        // copy is kept because unbind has no listener to remove from them.
        target.sl1 = Utils.findRequiredViewAsType(source, R.id.sl1, "field 'sl1'", ScrollView.class);
        target.llAfterUploadsuccess = Utils.findRequiredViewAsType(source, R.id.ll_after_uploadsuccess, "field 'llAfterUploadsuccess'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bn_end, "field 'bnEnd' and method 'onViewClicked'");
        target.bnEnd = Utils.castView(view, R.id.bn_end, "field 'bnEnd'", Button.class);
        viewBnEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic1, "field 'delPic1' and method 'onViewClicked'");
        target.delPic1 = Utils.castView(view, R.id.del_pic1, "field 'delPic1'", ImageView.class);
        viewDelPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic2, "field 'delPic2' and method 'onViewClicked'");
        target.delPic2 = Utils.castView(view, R.id.del_pic2, "field 'delPic2'", ImageView.class);
        viewDelPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic3, "field 'delPic3' and method 'onViewClicked'");
        target.delPic3 = Utils.castView(view, R.id.del_pic3, "field 'delPic3'", ImageView.class);
        viewDelPic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvToptip = Utils.findRequiredViewAsType(source, R.id.tv_toptip, "field 'tvToptip'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    /**
     * Releases the bindings; a second call throws IllegalStateException because this.target is
     * read into a local and set to null before anything else is cleared.
     */
    @Override
    public void unbind() {
        UploadDrivingLicenseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so activity code that can run after
        // unbind must check them before use.
        target.driverLicenseFace = null;
        target.driverLicenseBack = null;
        target.driverLicenseBackB = null;
        target.buttonNext = null;
        target.sl1 = null;
        target.llAfterUploadsuccess = null;
        target.bnEnd = null;
        target.delPic1 = null;
        target.delPic2 = null;
        target.delPic3 = null;
        target.tvToptip = null;
        target.content = null;

        // Removing each listener drops the view's reference to the anonymous listener and through
        // it to the activity; no null check is needed because the constructor set every saved
        // field.
        viewDriverLicenseFace.setOnClickListener(null);
        viewDriverLicenseFace = null;
        viewDriverLicenseBack.setOnClickListener(null);
        viewDriverLicenseBack = null;
        viewDriverLicenseBackB.setOnClickListener(null);
        viewDriverLicenseBackB = null;
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
        viewBnEnd.setOnClickListener(null);
        viewBnEnd = null;
        viewDelPic1.setOnClickListener(null);
        viewDelPic1 = null;
        viewDelPic2.setOnClickListener(null);
        viewDelPic2 = null;
        viewDelPic3.setOnClickListener(null);
        viewDelPic3 = null;
    }
}
