/*
 * Binds the start-claim screen: the phone input and the location address text as fields, and two
 * click-only views, the commit button and the location trigger, both forwarded to the activity's
 * onViewClicked(View). The activity holds no fields for the click-only views, so this class keeps
 * them for unbind. unbind nulls the two fields and detaches both listeners, once only.
 */
package com.zenmeno.instago.claims;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Binds the views of StartClaimActivity (screen) by id and routes their clicks to the click methods.
 */
public class StartClaimActivity_ViewBinding implements Unbinder {
    /**
     * Nulled on unbind; checked so that unbind runs once.
     */
    private StartClaimActivity target;

    /**
     * The two click-only views, held only here.
     */
    private View viewCommitNow;
    private View viewLocation;

    public StartClaimActivity_ViewBinding(StartClaimActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Plain fields are bound first, then the two click targets; each lookup fails loudly if its id
     * is absent.
     */
    public StartClaimActivity_ViewBinding(final StartClaimActivity target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", TextView.class);
        // Found only to attach the handler; it is not cast, so any View type under this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.commitNow, "method 'onViewClicked'");
        viewCommitNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Commit and location share this handler, which must switch on the view id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        StartClaimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only phone and locationAddress exist on the activity, so only they are nulled.
        target.phone = null;
        target.locationAddress = null;

        // Detaches both click handlers so the views no longer hold the activity.
        viewCommitNow.setOnClickListener(null);
        viewCommitNow = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
    }
}
