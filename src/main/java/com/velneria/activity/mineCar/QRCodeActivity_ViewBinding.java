/*
 * Fills QRCodeActivity's eight view fields from a root view when constructed and clears them again
 * in unbind. Each lookup also casts the view to the field's declared type, so a view of another
 * type fails at bind time. The quoted description string names the field in the error Butterknife
 * raises. No click listeners are attached here, so unbind has only fields to null out.
 */
package com.velneria.activity.mineCar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds QRCodeActivity's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class QRCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held only while bound; setting it to null in unbind marks the binding as released.
     */
    private QRCodeActivity target;

    public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
        this.target = target;

        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.orderCarLogo = Utils.findRequiredViewAsType(source, R.id.order_car_logo, "field 'orderCarLogo'", ImageView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.tvAboutQrCode = Utils.findRequiredViewAsType(source, R.id.tv_about_qr_code, "field 'tvAboutQrCode'", TextView.class);
        target.llySavePicture = Utils.findRequiredViewAsType(source, R.id.ll_save_picture, "field 'llySavePicture'", LinearLayout.class);
        target.tvSweepMyCar = Utils.findRequiredViewAsType(source, R.id.tv_sweep_my_car, "field 'tvSweepMyCar'", TextView.class);
    }

    @Override
    public void unbind() {
        QRCodeActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call has already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.orderCarLogo = null;
        target.tvCarNumber = null;
        target.btnSave = null;
        target.tvAboutQrCode = null;
        target.llySavePicture = null;
        target.tvSweepMyCar = null;
    }
}
