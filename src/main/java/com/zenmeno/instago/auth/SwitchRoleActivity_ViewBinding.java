/*
 * Binds the views in SwitchRoleActivity's layout to its package-visible fields. Each view is
 * looked up by id under a root view, and a missing or wrongly typed view fails at once. The close
 * button and both role rows send their clicks to onViewClicked through debouncing listeners. Those
 * three views are kept so that unbind can remove their listeners, and unbind works only once.
 */
package com.zenmeno.instago.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class SwitchRoleActivity_ViewBinding implements Unbinder {
    private SwitchRoleActivity target;

    private View imageCloseView;
    private View rlOwnerView;
    private View rlTenantView;

    public SwitchRoleActivity_ViewBinding(SwitchRoleActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after setContentView, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public SwitchRoleActivity_ViewBinding(final SwitchRoleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        imageCloseView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it,
        // which limits duplicate role requests from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no click handling are found and cast in a single call.
        target.tenantIcon = Utils.findRequiredViewAsType(source, R.id.tenant_icon, "field 'tenantIcon'", ImageView.class);
        target.tenantStr = Utils.findRequiredViewAsType(source, R.id.tenant_str, "field 'tenantStr'", TextView.class);
        target.userRight = Utils.findRequiredViewAsType(source, R.id.user_right, "field 'userRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_tenant, "field 'rlTenant' and method 'onViewClicked'");
        target.rlTenant = Utils.castView(view, R.id.rl_tenant, "field 'rlTenant'", RelativeLayout.class);
        rlTenantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ownerIcon = Utils.findRequiredViewAsType(source, R.id.owner_icon, "field 'ownerIcon'", ImageView.class);
        target.ownerRight = Utils.findRequiredViewAsType(source, R.id.owner_right, "field 'ownerRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_owner, "field 'rlOwner' and method 'onViewClicked'");
        target.rlOwner = Utils.castView(view, R.id.rl_owner, "field 'rlOwner'", RelativeLayout.class);
        rlOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SwitchRoleActivity target = this.target;
        // The target is cleared before the fields, so a second unbind fails with this exception
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageClose = null;
        target.tenantIcon = null;
        target.tenantStr = null;
        target.userRight = null;
        target.rlTenant = null;
        target.ownerIcon = null;
        target.ownerRight = null;
        target.rlOwner = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the click handlers.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        rlTenantView.setOnClickListener(null);
        rlTenantView = null;
        rlOwnerView.setOnClickListener(null);
        rlOwnerView = null;
    }
}
