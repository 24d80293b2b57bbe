/*
 * Binds eleven view fields of the verification-code login activity from a root view and attaches
 * debounced listeners to six clickable views. Every listener calls onViewClicked with the tapped
 * view. Four of the clickable views (test_login, text_agreement, rl_private, text_privacy) get no
 * field and are held only by this binding for unbind. Unbind nulls every field and the target
 * first, then strips all six listeners through the saved views. It throws if called again.
 */
package com.zenmeno.instago.auth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of AuthVerficodeActivity (screen) by id and routes their clicks to the click methods.
 */
public class AuthVerficodeActivity_ViewBinding implements Unbinder {
    private AuthVerficodeActivity target;

    /**
     * Six saved clickable views. Four exist only here, so unbind has no other way to reach them.
     */
    private View viewButtonAuth;
    private View viewBtnReSend;
    private View viewTestLogin;
    private View viewTextAgreement;
    private View viewRlPrivate;
    private View viewTextPrivacy;

    public AuthVerficodeActivity_ViewBinding(AuthVerficodeActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AuthVerficodeActivity_ViewBinding(final AuthVerficodeActivity target, View source) {
        this.target = target;

        View view;
        // bn_test_login is bound only as a field. The test_login id bound further down is a
        // different view and is the one with a listener.
        target.bnTestLogin = Utils.findRequiredViewAsType(source, R.id.bn_test_login, "field 'bnTestLogin'", Button.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.etxtCheckCode = Utils.findRequiredViewAsType(source, R.id.etxt_check_code, "field 'etxtCheckCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_auth, "field 'buttonAuth' and method 'onViewClicked'");
        target.buttonAuth = Utils.castView(view, R.id.button_auth, "field 'buttonAuth'", Button.class);
        viewButtonAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.changePath = Utils.findRequiredViewAsType(source, R.id.change_path, "field 'changePath'", LinearLayout.class);
        // The field keeps its underscore name exactly as the activity declares it. The quoted
        // string must match for the error message.
        target.tv_show_from_diver = Utils.findRequiredViewAsType(source, R.id.tv_show_from_diver, "field 'tv_show_from_diver'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        // Bound as a TextView even though it acts as a resend button. Any clickable view can take
        // this listener.
        view = Utils.findRequiredView(source, R.id.btnReSend, "field 'btnReSend' and method 'onViewClicked'");
        target.btnReSend = Utils.castView(view, R.id.btnReSend, "field 'btnReSend'", TextView.class);
        viewBtnReSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.editVerfiCode = Utils.findRequiredViewAsType(source, R.id.edit_verfi_code, "field 'editVerfiCode'", EditText.class);
        target.llVerficode = Utils.findRequiredViewAsType(source, R.id.ll_verficode, "field 'llVerficode'", LinearLayout.class);
        // Bound as a plain View with no type check, so any view type at view1 is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        // The description names only the method, because no field receives this view. It is stored
        // solely so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.test_login, "method 'onViewClicked'");
        viewTestLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Agreement, private and privacy views follow the same method-only pattern. onViewClicked
        // must recognise each id, or the taps do nothing useful.
        view = Utils.findRequiredView(source, R.id.text_agreement, "method 'onViewClicked'");
        viewTextAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_private, "method 'onViewClicked'");
        viewRlPrivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_privacy, "method 'onViewClicked'");
        viewTextPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AuthVerficodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw before any field is touched.
        this.target = null;

        target.bnTestLogin = null;
        target.phone = null;
        target.etxtCheckCode = null;
        target.buttonAuth = null;
        target.changePath = null;
        target.tv_show_from_diver = null;
        target.checkBox = null;
        target.btnReSend = null;
        target.editVerfiCode = null;
        target.llVerficode = null;
        target.view1 = null;

        // All six listeners are removed through the saved views, including the four that never had
        // activity fields.
        viewButtonAuth.setOnClickListener(null);
        viewButtonAuth = null;
        viewBtnReSend.setOnClickListener(null);
        viewBtnReSend = null;
        viewTestLogin.setOnClickListener(null);
        viewTestLogin = null;
        viewTextAgreement.setOnClickListener(null);
        viewTextAgreement = null;
        viewRlPrivate.setOnClickListener(null);
        viewRlPrivate = null;
        viewTextPrivacy.setOnClickListener(null);
        viewTextPrivacy = null;
    }
}
