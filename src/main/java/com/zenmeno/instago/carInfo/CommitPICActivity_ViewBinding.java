/*
 * Finds nineteen views of a CommitPICActivity by id and attaches a debounced click listener to
 * twelve of them: llImageBack, delPic1 to delPic4, next, driverLicenseFace, driverLicenseBack and
 * pic1 to pic4. Every listener forwards the clicked view to the single onViewClicked method, so
 * that handler can tell them apart only by the view passed in. The clickable views are also held
 * here, so unbind can detach each listener after nulling the activity's fields. Construction must
 * happen after the layout is set and before any field is read, and unbind may run only once.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of CommitPICActivity (screen) by id and routes their clicks to the click methods.
 */
public class CommitPICActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and the null check in unbind relies on
     * that.
     */
    private CommitPICActivity target;

    /**
     * Twelve listener-bearing views are kept, one per clickable id, so unbind can detach them
     * after the activity's own fields are gone.
     */
    private View viewLlImageBack;
    private View viewDelPic1;
    private View viewDelPic2;
    private View viewDelPic3;
    private View viewDelPic4;
    private View viewNext;
    private View viewDriverLicenseFace;
    private View viewDriverLicenseBack;
    private View viewPic1;
    private View viewPic2;
    private View viewPic3;
    private View viewPic4;

    /**
     * This form is used for an activity; it searches the whole window, so ids in the title bar and
     * in the scroll content are found alike.
     */
    public CommitPICActivity_ViewBinding(CommitPICActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order of the statements below, and if an id is missing the exception
     * stops construction partway, leaving earlier fields set and their listeners attached.
     */
    public CommitPICActivity_ViewBinding(final CommitPICActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description string names both the field and the method, so a failure message points
        // at the click binding as well as the field.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // The debounce is shared by all debounced listeners, so a second tap that lands before the
        // first click has been handled is dropped, even when it is on another view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Non-clickable views use findRequiredViewAsType, which finds and casts in one call
        // because no raw view needs keeping.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", FrameLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.imagePreview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'imagePreview'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // scroll, imagePreview and text get no listener, so taps on them do nothing through this
        // binding.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        // Each delete icon and picture slot gets its own listener object, yet all of them call the
        // same onViewClicked.
        view = Utils.findRequiredView(source, R.id.del_pic1, "field 'delPic1' and method 'onViewClicked'");
        target.delPic1 = Utils.castView(view, R.id.del_pic1, "field 'delPic1'", ImageView.class);
        viewDelPic1 = view;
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
        view = Utils.findRequiredView(source, R.id.del_pic3, "field 'delPic3' and method 'onViewClicked'");
        target.delPic3 = Utils.castView(view, R.id.del_pic3, "field 'delPic3'", ImageView.class);
        viewDelPic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_pic4, "field 'delPic4' and method 'onViewClicked'");
        target.delPic4 = Utils.castView(view, R.id.del_pic4, "field 'delPic4'", ImageView.class);
        viewDelPic4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // next is cast to Button while the other clickables here are ImageView or LinearLayout,
        // and a mismatch in the layout throws IllegalStateException from castView.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // driverLicenseFace and driverLicenseBack go through the same handler as the picture
        // slots, and only the view passed in tells them apart.
        view = Utils.findRequiredView(source, R.id.driver_license_face, "field 'driverLicenseFace' and method 'onViewClicked'");
        target.driverLicenseFace = Utils.castView(view, R.id.driver_license_face, "field 'driverLicenseFace'", ImageView.class);
        viewDriverLicenseFace = view;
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
        // pic1 to pic4 are bound in order, and the view for each is kept in the stored field with
        // the same index, viewPic1 to viewPic4.
        view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1' and method 'onViewClicked'");
        target.pic1 = Utils.castView(view, R.id.pic1, "field 'pic1'", ImageView.class);
        viewPic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2' and method 'onViewClicked'");
        target.pic2 = Utils.castView(view, R.id.pic2, "field 'pic2'", ImageView.class);
        viewPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3' and method 'onViewClicked'");
        target.pic3 = Utils.castView(view, R.id.pic3, "field 'pic3'", ImageView.class);
        viewPic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic4, "field 'pic4' and method 'onViewClicked'");
        target.pic4 = Utils.castView(view, R.id.pic4, "field 'pic4'", ImageView.class);
        viewPic4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulls the nineteen activity fields, then detaches the twelve listeners and drops this
     * object's references, so neither side keeps holding the other's views.
     */
    @Override
    public void unbind() {
        CommitPICActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not touch any bound field, since each one reads as
        // null.
        target.tvTitle = null;
        target.llImageBack = null;
        target.titleBar = null;
        target.tvRight = null;
        target.ivRight = null;
        target.imagePreview = null;
        target.text = null;
        target.scroll = null;
        target.delPic1 = null;
        target.delPic2 = null;
        target.delPic3 = null;
        target.delPic4 = null;
        target.next = null;
        target.driverLicenseFace = null;
        target.driverLicenseBack = null;
        target.pic1 = null;
        target.pic2 = null;
        target.pic3 = null;
        target.pic4 = null;

        // Setting the listener to null stops a late tap from calling onViewClicked on an activity
        // whose fields are already cleared.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewDelPic1.setOnClickListener(null);
        viewDelPic1 = null;
        viewDelPic2.setOnClickListener(null);
        viewDelPic2 = null;
        viewDelPic3.setOnClickListener(null);
        viewDelPic3 = null;
        viewDelPic4.setOnClickListener(null);
        viewDelPic4 = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewDriverLicenseFace.setOnClickListener(null);
        viewDriverLicenseFace = null;
        viewDriverLicenseBack.setOnClickListener(null);
        viewDriverLicenseBack = null;
        viewPic1.setOnClickListener(null);
        viewPic1 = null;
        viewPic2.setOnClickListener(null);
        viewPic2 = null;
        viewPic3.setOnClickListener(null);
        viewPic3 = null;
        // Each stored view is non-null here, because the constructor either set all twelve or
        // threw before this object could be used.
        viewPic4.setOnClickListener(null);
        viewPic4 = null;
    }
}
