/*
 * Connects NewDriverActivity's fields to its layout: the views under id_card_face and id_card_back
 * with del_pic1 and del_pic2, the start button, the rl_success and rl_fail panels, the bn_re,
 * bn_back and bn_tomanual buttons, the reason text and the scroll view. Ten views send their taps
 * to the single onViewClicked, which must branch on the tapped view's id. Eight of these also fill
 * a field, while iv_back and tv_left_text only get a listener. Every view with a listener is also
 * kept in a private field here so unbind can take the listener off. Lookups fail at once, naming
 * the field, when an id is missing or has another type.
 */
package com.zenmeno.instago.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of NewDriverActivity (screen) by id and routes their clicks to the click methods.
 */
public class NewDriverActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is what makes a second unbind throw.
     */
    private NewDriverActivity target;

    /**
     * Each view that gets a click listener is kept here, whether or not the screen has a field for
     * it, so unbind can remove that listener.
     */
    private View viewIdCardFace;
    private View viewIdCardBack;
    private View viewButtonStart;
    private View viewBnRe;
    private View viewBnBack;
    private View viewBnTomanual;
    private View viewDelPic1;
    private View viewDelPic2;
    /**
     * iv_back and tv_left_text have no field on the screen, so these two references are the only
     * way to reach them at unbind.
     */
    private View viewIvBack;
    private View viewTvLeftText;

    public NewDriverActivity_ViewBinding(NewDriverActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewDriverActivity_ViewBinding(final NewDriverActivity target, View source) {
        this.target = target;

        View view;
        target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
        // The field sl_upimg is bound to the id scrollView1; the field name and the id differ, so
        // search by the id when changing the layout.
        target.sl_upimg = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'sl_upimg'", ScrollView.class);
        // The view is first found untyped so that one lookup serves both the listener and the
        // ImageView field; the error text names both for that reason.
        view = Utils.findRequiredView(source, R.id.id_card_face, "field 'idCardFace' and method 'onViewClicked'");
        target.idCardFace = Utils.castView(view, R.id.id_card_face, "field 'idCardFace'", ImageView.class);
        viewIdCardFace = view;
        // All ten listeners are ButterKnife debouncing listeners that pass the tapped view to the
        // same onViewClicked, so the screen, not this binding, decides what each id does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_card_back, "field 'idCardBack' and method 'onViewClicked'");
        target.idCardBack = Utils.castView(view, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
        viewIdCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The field btnNext is bound to the view with id button_start.
        view = Utils.findRequiredView(source, R.id.button_start, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.button_start, "field 'btnNext'", Button.class);
        viewButtonStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rlSuccess and rlFail are fields only; this binding sets no listener on them.
        target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
        target.rlFail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rlFail'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bn_re, "field 'bnRe' and method 'onViewClicked'");
        target.bnRe = Utils.castView(view, R.id.bn_re, "field 'bnRe'", Button.class);
        viewBnRe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_back, "field 'bnBack' and method 'onViewClicked'");
        target.bnBack = Utils.castView(view, R.id.bn_back, "field 'bnBack'", Button.class);
        viewBnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_tomanual, "field 'bnTomanual' and method 'onViewClicked'");
        target.bnTomanual = Utils.castView(view, R.id.bn_tomanual, "field 'bnTomanual'", Button.class);
        viewBnTomanual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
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
        view = Utils.findRequiredView(source, R.id.del_pic2, "field 'delPic2' and method 'onViewClicked'");
        target.delPic2 = Utils.castView(view, R.id.del_pic2, "field 'delPic2'", ImageView.class);
        viewDelPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        // Listener only, with no field: the screen receives these taps in onViewClicked but has no
        // other way to reach the view through this binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left_text, "method 'onViewClicked'");
        viewTvLeftText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is nulled first, so a second call throws at the check above.
        this.target = null;

        // The screen's view fields are nulled here, so a field read after unbind gives null.
        target.tv_success = null;
        target.sl_upimg = null;
        target.idCardFace = null;
        target.idCardBack = null;
        target.btnNext = null;
        target.rlSuccess = null;
        target.rlFail = null;
        target.bnRe = null;
        target.bnBack = null;
        target.bnTomanual = null;
        target.delPic1 = null;
        target.delPic2 = null;
        target.tvReason = null;

        // Each of the ten listeners is removed because it holds the screen as target; the view
        // references kept here are then dropped.
        viewIdCardFace.setOnClickListener(null);
        viewIdCardFace = null;
        viewIdCardBack.setOnClickListener(null);
        viewIdCardBack = null;
        viewButtonStart.setOnClickListener(null);
        viewButtonStart = null;
        viewBnRe.setOnClickListener(null);
        viewBnRe = null;
        viewBnBack.setOnClickListener(null);
        viewBnBack = null;
        viewBnTomanual.setOnClickListener(null);
        viewBnTomanual = null;
        viewDelPic1.setOnClickListener(null);
        viewDelPic1 = null;
        viewDelPic2.setOnClickListener(null);
        viewDelPic2 = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvLeftText.setOnClickListener(null);
        viewTvLeftText = null;
    }
}
