/*
 * Binds the views of one traffic-detail row to the fields of
 * UserOrderTrafficDetailAdapter.ViewHolder and later clears them again. The constructor looks up
 * each view by id inside the row's root view and stores it in the matching holder field. unbind
 * nulls the same fields and can succeed only once, because it clears its own target reference
 * before doing so.
 */
package com.zenmeno.instago.traffic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

/**
 * Keeps the holder it filled so that unbind knows which fields to clear. Implementing Unbinder
 * lets a caller release the views without knowing the holder type.
 */
public class UserOrderTrafficDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by the first unbind, so a null value marks a
     * binding that has already been released.
     */
    private UserOrderTrafficDetailAdapter.ViewHolder target;

    /**
     * Must run on the UI thread. Each lookup searches the row root and throws an exception naming
     * the field if the id is missing from the inflated layout or the view is not of the given
     * class. A layout change that drops or retypes one of these ids therefore makes binding of the
     * whole row fail, rather than leaving a null field behind.
     */
    @UiThread
    public UserOrderTrafficDetailAdapter$ViewHolder_ViewBinding(UserOrderTrafficDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.trafficHandlerText = Utils.findRequiredViewAsType(source, R.id.traffic_handler_text, "field 'trafficHandlerText'", TextView.class);
        target.trafficHandler = Utils.findRequiredViewAsType(source, R.id.traffic_handler, "field 'trafficHandler'", TextView.class);
        target.trafficPunishText = Utils.findRequiredViewAsType(source, R.id.traffic_punish_text, "field 'trafficPunishText'", TextView.class);
        target.trafficPunish = Utils.findRequiredViewAsType(source, R.id.traffic_punish, "field 'trafficPunish'", TextView.class);
        target.trafficPlaceText = Utils.findRequiredViewAsType(source, R.id.traffic_place_text, "field 'trafficPlaceText'", TextView.class);
        target.trafficPlace = Utils.findRequiredViewAsType(source, R.id.traffic_place, "field 'trafficPlace'", TextView.class);
        target.trafficReasonText = Utils.findRequiredViewAsType(source, R.id.traffic_reason_text, "field 'trafficReasonText'", TextView.class);
        target.trafficReason = Utils.findRequiredViewAsType(source, R.id.traffic_reason, "field 'trafficReason'", TextView.class);
        target.trafficHandledText = Utils.findRequiredViewAsType(source, R.id.traffic_handled_text, "field 'trafficHandledText'", TextView.class);
        target.trafficHandled = Utils.findRequiredViewAsType(source, R.id.traffic_handled, "field 'trafficHandled'", TextView.class);
        target.strTrafficRemind = Utils.findRequiredViewAsType(source, R.id.str_traffic_remind, "field 'strTrafficRemind'", TextView.class);
        target.rlHandleTime = Utils.findRequiredViewAsType(source, R.id.rl_handle_time, "field 'rlHandleTime'", RelativeLayout.class);
        target.handledPeople = Utils.findRequiredViewAsType(source, R.id.handled_people, "field 'handledPeople'", TextView.class);
        target.callServer = Utils.findRequiredViewAsType(source, R.id.call_server, "field 'callServer'", ImageView.class);
        target.llServerPe0ple = Utils.findRequiredViewAsType(source, R.id.ll_server_pe0ple, "field 'llServerPe0ple'", LinearLayout.class);
        target.handledPrice = Utils.findRequiredViewAsType(source, R.id.handled_price, "field 'handledPrice'", TextView.class);
        target.llHandledPrice = Utils.findRequiredViewAsType(source, R.id.ll_handled_price, "field 'llHandledPrice'", LinearLayout.class);
        target.agencyButton = Utils.findRequiredViewAsType(source, R.id.agency_button, "field 'agencyButton'", Button.class);
        target.handleButton = Utils.findRequiredViewAsType(source, R.id.handle_button, "field 'handleButton'", Button.class);
        target.trafficStatus = Utils.findRequiredViewAsType(source, R.id.traffic_status, "field 'trafficStatus'", ImageView.class);
        target.tvHandledButton = Utils.findRequiredViewAsType(source, R.id.tv_handled_button, "field 'tvHandledButton'", TextView.class);
    }

    /**
     * Subclasses that override this must call through to it, as the CallSuper annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserOrderTrafficDetailAdapter.ViewHolder target = this.target;
        // A second call finds the reference already null and throws, so each binding is released
        // at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves every listed holder field null, so a later bind on this
        // holder would dereference null views.
        target.trafficHandlerText = null;
        target.trafficHandler = null;
        target.trafficPunishText = null;
        target.trafficPunish = null;
        target.trafficPlaceText = null;
        target.trafficPlace = null;
        target.trafficReasonText = null;
        target.trafficReason = null;
        target.trafficHandledText = null;
        target.trafficHandled = null;
        target.strTrafficRemind = null;
        target.rlHandleTime = null;
        target.handledPeople = null;
        target.callServer = null;
        target.llServerPe0ple = null;
        target.handledPrice = null;
        target.llHandledPrice = null;
        target.agencyButton = null;
        target.handleButton = null;
        target.trafficStatus = null;
        target.tvHandledButton = null;
    }
}
