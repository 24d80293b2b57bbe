/*
 * Looks up eight views of InvitedGiftActivity by id under a root view and stores them in the
 * activity's fields. Four of them, the back button, the invite button, the invitation list link
 * and the copy text, get click listeners that call the activity's onViewClicked with the clicked
 * view. unbind nulls the fields, removes those four listeners and can run only once.
 */
package com.zenmeno.instago.invitedGift;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds InvitedGiftActivity's view fields by id and sends the clicks to its handler.
 */
public class InvitedGiftActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private InvitedGiftActivity target;

    /**
     * Only the clickable views are kept, so that unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View btnInviteNowView;
    private View llImageBackView;
    private View textCopyView;
    private View tvInvitationListView;

    public InvitedGiftActivity_ViewBinding(InvitedGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvitedGiftActivity_ViewBinding(final InvitedGiftActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: first found, then cast into the field, kept, and given
        // its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        llImageBackView = view;
        // The debouncing listener drops a click that follows too quickly on another, so one tap
        // cannot start an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clicks go to the same handler with the view passed in, so the handler
                // must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only looked up and cast in one step.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_invite_now, "field 'btnInviteNow' and method 'onViewClicked'");
        target.btnInviteNow = Utils.castView(view, R.id.btn_invite_now, "field 'btnInviteNow'", Button.class);
        btnInviteNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invitation_list, "field 'tvInvitationList' and method 'onViewClicked'");
        target.tvInvitationList = Utils.castView(view, R.id.tv_invitation_list, "field 'tvInvitationList'", TextView.class);
        tvInvitationListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvInvitationRule = Utils.findRequiredViewAsType(source, R.id.tv_invitation_rule, "field 'tvInvitationRule'", TextView.class);
        target.tvMyInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invitation_code, "field 'tvMyInvitationCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_copy, "field 'textCopy' and method 'onViewClicked'");
        target.textCopy = Utils.castView(view, R.id.text_copy, "field 'textCopy'", TextView.class);
        textCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvitedGiftActivity target = this.target;
        // Guards against a second unbind: target is null once the first has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.btnInviteNow = null;
        target.tvInvitationList = null;
        target.tvInvitationRule = null;
        target.tvMyInvitationCode = null;
        target.textCopy = null;

        // Detaching the listeners stops their inner classes from holding the activity after
        // unbinding.
        btnInviteNowView.setOnClickListener(null);
        btnInviteNowView = null;
        llImageBackView.setOnClickListener(null);
        llImageBackView = null;
        textCopyView.setOnClickListener(null);
        textCopyView = null;
        tvInvitationListView.setOnClickListener(null);
        tvInvitationListView = null;
    }
}
