/*
 * Wires the views of ManualReviewActivity to its fields and clears them again. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument
 * constructor looks up each view by id, and findRequiredViewAsType fails when a view is missing or
 * has the wrong type. unbind nulls every field the constructor set and may run only once.
 */
package com.zenmeno.instago.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class ManualReviewActivity_ViewBinding implements Unbinder {
    private ManualReviewActivity target;

    /**
     * Searches the whole window, so the layout must already be set when this runs.
     */
    public ManualReviewActivity_ViewBinding(ManualReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManualReviewActivity_ViewBinding(ManualReviewActivity target, View source) {
        this.target = target;

        target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.idCardFace = Utils.findRequiredViewAsType(source, R.id.id_card_face, "field 'idCardFace'", ImageView.class);
        target.delPic1 = Utils.findRequiredViewAsType(source, R.id.del_pic1, "field 'delPic1'", ImageView.class);
        target.idCardBack = Utils.findRequiredViewAsType(source, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
        target.delPic2 = Utils.findRequiredViewAsType(source, R.id.del_pic2, "field 'delPic2'", ImageView.class);
        target.delPic3 = Utils.findRequiredViewAsType(source, R.id.del_pic3, "field 'delPic3'", ImageView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.idCardInhand = Utils.findRequiredViewAsType(source, R.id.id_card_inhand, "field 'idCardInhand'", ImageView.class);
    }

    @Override
    public void unbind() {
        ManualReviewActivity target = this.target;
        // The target is cleared right after this check, so a second unbind fails with this
        // exception instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.idCardFace = null;
        target.delPic1 = null;
        target.idCardBack = null;
        target.delPic2 = null;
        target.delPic3 = null;
        target.tvLeftText = null;
        target.btnNext = null;
        target.idCardInhand = null;
    }
}
