/*
 * Wires the registration page. The constructor looks up each view under source by id, casts it and
 * stores it on the activity. For seven clickable views it also installs a debouncing listener that
 * forwards to target.onViewClicked(v), and keeps those views here so unbind can detach their
 * listeners. unbind may run only once: it nulls the target's fields and then removes the
 * listeners.
 */
package com.velneria.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds NewRegisterActivity's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class NewRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private NewRegisterActivity target;

    /**
     * This field and the view fields below keep each clickable view, so unbind can remove its
     * listener after the target's own field is cleared.
     */
    private View viewLlImageBack;

    private View viewTvRegisterService;

    private View viewTvPrivacyPolicy;

    private View viewTvCarAgree;

    private View viewBtnReSend;

    private View viewDelete;

    private View viewBtnRegister;

    /**
     * source is the root searched for ids. A missing id or a view of another type makes Utils
     * throw, and the quoted text names the field in that error.
     */
    public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used where a view both fills a field and gets a
        // listener, because the plain View is needed for the listener and for the saved reference.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        viewLlImageBack = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap on the back area yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views call the same onViewClicked(v), so the activity must
                // tell them apart through v.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are bound in one step with findRequiredViewAsType.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // line is typed as a plain View, so any view type at R.id.line passes the cast.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        view = Utils.findRequiredView(source, R.id.tv_register_service, "field 'tvRegisterService' and method 'onViewClicked'");
        target.tvRegisterService = Utils.castView(view, R.id.tv_register_service, "field 'tvRegisterService'", TextView.class);
        viewTvRegisterService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        viewTvPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_agree, "field 'tvCarAgree' and method 'onViewClicked'");
        target.tvCarAgree = Utils.castView(view, R.id.tv_car_agree, "field 'tvCarAgree'", TextView.class);
        viewTvCarAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", EditText.class);
        // btnReSend is bound as a TextView rather than a Button, so any TextView subclass at this
        // id passes.
        view = Utils.findRequiredView(source, R.id.btnReSend, "field 'btnReSend' and method 'onViewClicked'");
        target.btnReSend = Utils.castView(view, R.id.btnReSend, "field 'btnReSend'", TextView.class);
        viewBtnReSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // delete is an ImageView that also routes its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etxtCheckCode = Utils.findRequiredViewAsType(source, R.id.etxt_check_code, "field 'etxtCheckCode'", EditText.class);
        target.firstPassword = Utils.findRequiredViewAsType(source, R.id.firstPassword, "field 'firstPassword'", EditText.class);
        target.secondPassword = Utils.findRequiredViewAsType(source, R.id.secondPassword, "field 'secondPassword'", EditText.class);
        target.txtPasswordMsg = Utils.findRequiredViewAsType(source, R.id.txt_passwordMsg, "field 'txtPasswordMsg'", TextView.class);
        target.textInvitation = Utils.findRequiredViewAsType(source, R.id.textInvitation, "field 'textInvitation'", TextView.class);
        target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitationCode, "field 'invitationCode'", EditText.class);
        // btnRegister is the only view bound as a Button, so a plain TextView at this id would
        // fail the cast.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llBottom is the last lookup. If an earlier lookup throws, the fields and listeners set
        // before it stay in place and the rest stay null.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewRegisterActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the instance counts as unbound from here on, while the local copy is
        // still used below.
        this.target = null;

        // Every bound field is cleared, so the activity holds no view references after unbind.
        target.llImageBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.rlToolbar = null;
        target.line = null;
        target.tvRegisterService = null;
        target.tvPrivacyPolicy = null;
        target.tvCarAgree = null;
        target.llContent = null;
        target.etxtPhone = null;
        target.btnReSend = null;
        target.delete = null;
        target.etxtCheckCode = null;
        target.firstPassword = null;
        target.secondPassword = null;
        target.txtPasswordMsg = null;
        target.textInvitation = null;
        target.invitationCode = null;
        target.btnRegister = null;
        target.llBottom = null;

        // Listeners are removed through the saved views, because the target's fields are already
        // null at this point.
        viewLlImageBack.setOnClickListener(null);
        viewLlImageBack = null;
        viewTvRegisterService.setOnClickListener(null);
        viewTvRegisterService = null;
        viewTvPrivacyPolicy.setOnClickListener(null);
        viewTvPrivacyPolicy = null;
        viewTvCarAgree.setOnClickListener(null);
        viewTvCarAgree = null;
        viewBtnReSend.setOnClickListener(null);
        viewBtnReSend = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
    }
}
