/*
 * Connects each view field of IDCardCertificationActivity to its view in the layout and clears
 * them again. The constructor that takes a source looks up ten ids under that root and casts each
 * view to the field's widget type. A missing id or a wrong type fails right there, through
 * ButterKnife's required-view lookup, rather than later as a null field. unbind must run once
 * after binding: it nulls every field, and a second call throws.
 */
package com.zenmeno.instago.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of IDCardCertificationActivity (screen) by id.
 */
public class IDCardCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fields; null means unbind has already run.
     */
    private IDCardCertificationActivity target;

    public IDCardCertificationActivity_ViewBinding(IDCardCertificationActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IDCardCertificationActivity_ViewBinding(IDCardCertificationActivity target, View source) {
        this.target = target;

        // The text passed with each lookup names the field in ButterKnife's error when the id is
        // absent from the layout or the view has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.edMyName = Utils.findRequiredViewAsType(source, R.id.ed_my_name, "field 'edMyName'", EditText.class);
        target.edMyIdCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_my_id_card_number, "field 'edMyIdCardNumber'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imgCamera'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.llMyName = Utils.findRequiredViewAsType(source, R.id.ll_my_name, "field 'llMyName'", LinearLayout.class);
        target.llMyIdCardNumber = Utils.findRequiredViewAsType(source, R.id.ll_my_id_card_number, "field 'llMyIdCardNumber'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IDCardCertificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind stops at the check above instead of
        // clearing twice.
        this.target = null;

        target.ivBack = null;
        target.edMyName = null;
        target.edMyIdCardNumber = null;
        target.btnNext = null;
        target.imgCamera = null;
        target.tvTitle = null;
        target.tvLeftText = null;
        target.iv_right = null;
        target.llMyName = null;
        target.llMyIdCardNumber = null;
    }
}
