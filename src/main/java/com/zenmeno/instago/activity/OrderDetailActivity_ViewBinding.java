/*
 * Looks up the order screen's views by id and stores each in its field on the activity. It also
 * attaches a click listener to 15 views that forwards every tap to the activity's single onClick.
 * Each clicked view is found once as a plain View, cast to its field type, and kept in a binding
 * field of its own so unbind can detach the listener later. Two of them, the guide map and the
 * return-address row, are bound only for clicks and have no field on the activity. unbind nulls
 * every activity field, then detaches all 15 listeners, and may run only once.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velneria.view.LabelView;

/**
 * Binds OrderDetailActivity's view fields by id and sends the clicks on its buttons, rows and links to onClick, whose switch tells them apart.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind, which treats null as already unbound.
     */
    private OrderDetailActivity target;

    /**
     * These 15 fields keep each view that received a click listener. unbind can then reach it
     * after the activity field is nulled, or when the view has no activity field at all.
     */
    private View rlPickupServiceView;
    private View tvPhoneView;
    private View btnConfirmView;
    private View btnEvaluateView;
    private View btnCancelView;
    private View btnCancelAfterPaidView;
    private View tvClickCopyView;
    private View guideMapView;
    private View llAddressStillView;
    private View tvTitleView;
    private View btnRenewView;
    private View enclosureRangeView;
    private View rllContactCustomerServiceView;
    private View tvOrderFeeDetailsView;
    private View checkUploadImageView;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it. Each listener holds the activity
     * until unbind removes it from its view.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused for every clickable view. One lookup serves both the field assignment and the
        // listener.
        View view;
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // The description names both the field and the method, and appears in the exception if the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
        // debounced view, until the main thread has run once more. A rapid double tap therefore
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards here with itself as the argument, so onClick must
                // tell views apart by id.
                target.onClick(p0);
            }
        });
        // Plain fields from here on: looked up and type-checked in one step, with no listener.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.orderScroll = Utils.findRequiredViewAsType(source, R.id.order_scroll, "field 'orderScroll'", ScrollView.class);
        target.orderCarLogo = Utils.findRequiredViewAsType(source, R.id.order_car_logo, "field 'orderCarLogo'", SimpleDraweeView.class);
        target.facebookTenantAvatar = Utils.findRequiredViewAsType(source, R.id.facebook_tenant_avatar, "field 'facebookTenantAvatar'", ImageView.class);
        target.tvTenantName = Utils.findRequiredViewAsType(source, R.id.tv_tenant_name, "field 'tvTenantName'", TextView.class);
        target.tv_StewardComName = Utils.findRequiredViewAsType(source, R.id.tv_StewardComName, "field 'tv_StewardComName'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_numberPlate, "field 'tvCarNumber'", TextView.class);
        target.tvCarBrands = Utils.findRequiredViewAsType(source, R.id.tv_car_brands, "field 'tvCarBrands'", TextView.class);
        // The type check is against the custom LabelView class, so the layout must declare that
        // class for this id.
        target.tvCarInfos = Utils.findRequiredViewAsType(source, R.id.tv_car_infos, "field 'tvCarInfos'", LabelView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvTenantPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_tenant_phone_number, "field 'tvTenantPhoneNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        // Same pattern as tvTitle: one required view that is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_click_copy, "field 'tvClickCopy' and method 'onClick'");
        target.tvClickCopy = Utils.castView(view, R.id.tv_click_copy, "field 'tvClickCopy'", TextView.class);
        tvClickCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvCarLimitRange = Utils.findRequiredViewAsType(source, R.id.tv_car_limit_range, "field 'tvCarLimitRange'", TextView.class);
        // Typed as TextView. If the layout turns this id into another widget, castView throws with
        // the field name in the message.
        view = Utils.findRequiredView(source, R.id.enclosure_range, "field 'enclosureRange' and method 'onClick'");
        target.enclosureRange = Utils.castView(view, R.id.enclosure_range, "field 'enclosureRange'", TextView.class);
        enclosureRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.traffic_query = Utils.findRequiredViewAsType(source, R.id.traffic_query, "field 'traffic_query'", TextView.class);
        // The order of these lookups does not affect behaviour. Every one must succeed, or the
        // constructor throws and later fields stay unbound.
        view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onClick'");
        target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", Button.class);
        btnRenewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both cancel buttons forward to the same onClick, so the handler, not the binding,
        // decides which cancellation applies.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A separate view and listener from btnCancel, so each button keeps its own binding field
        // for unbind.
        view = Utils.findRequiredView(source, R.id.btn_cancel_after_paid, "field 'btnCancelAfterPaid' and method 'onClick'");
        target.btnCancelAfterPaid = Utils.castView(view, R.id.btn_cancel_after_paid, "field 'btnCancelAfterPaid'", Button.class);
        btnCancelAfterPaidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // As with every clicked view, the plain View is kept in btnConfirmView before the listener
        // is set, so unbind can always reach it.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The Button cast checks the layout's declared class. A subclass of Button also passes.
        view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'btnEvaluate' and method 'onClick'");
        target.btnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'btnEvaluate'", Button.class);
        btnEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Tapping this view reaches onClick with tvPhone itself, whose id picks the branch.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A second run of fields without listeners.
        target.llBoom = Utils.findRequiredViewAsType(source, R.id.ll_boom, "field 'llBoom'", LinearLayout.class);
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'tvActualTime'", TextView.class);
        target.tvActualLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_lease_time, "field 'tvActualLeaseTime'", TextView.class);
        target.tvActualTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_actual_timeTotal, "field 'tvActualTimeTotal'", TextView.class);
        target.rlActualTime = Utils.findRequiredViewAsType(source, R.id.rl_actual_time, "field 'rlActualTime'", RelativeLayout.class);
        target.rl_car_info = Utils.findRequiredViewAsType(source, R.id.rl_car_info, "field 'rl_car_info'", RelativeLayout.class);
        target.tv_take_hint = Utils.findRequiredViewAsType(source, R.id.tv_take_hint, "field 'tv_take_hint'", TextView.class);
        target.tv_still_hint = Utils.findRequiredViewAsType(source, R.id.tv_still_hint, "field 'tv_still_hint'", TextView.class);
        target.tvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tvLeaseTime'", TextView.class);
        target.tvDriverIdentityNo = Utils.findRequiredViewAsType(source, R.id.tv_driver_IdentityNo, "field 'tvDriverIdentityNo'", TextView.class);
        target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
        target.tv_still_car_address = Utils.findRequiredViewAsType(source, R.id.tv_still_car_address, "field 'tv_still_car_address'", TextView.class);
        target.tv_take_car_address = Utils.findRequiredViewAsType(source, R.id.tv_take_car_address, "field 'tv_take_car_address'", TextView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", TextView.class);
        // The listener sits on the whole row, so taps on children that do not handle clicks
        // themselves also reach onClick.
        view = Utils.findRequiredView(source, R.id.rl_pickup_service, "field 'rlPickupService' and method 'onClick'");
        target.rlPickupService = Utils.castView(view, R.id.rl_pickup_service, "field 'rlPickupService'", RelativeLayout.class);
        rlPickupServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvClaimedCount = Utils.findRequiredViewAsType(source, R.id.tv_claimed_count, "field 'tvClaimedCount'", TextView.class);
        target.tvOrderPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_order_price_show, "field 'tvOrderPriceShow'", TextView.class);
        // Another clickable TextView. It is handled like tvClickCopy, with its own binding field
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_order_fee_details, "field 'tvOrderFeeDetails' and method 'onClick'");
        target.tvOrderFeeDetails = Utils.castView(view, R.id.tv_order_fee_details, "field 'tvOrderFeeDetails'", TextView.class);
        tvOrderFeeDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A RelativeLayout row used as a button. castView checks the declared type, as for the
        // other rows.
        view = Utils.findRequiredView(source, R.id.check_upload_image, "field 'checkUploadImage' and method 'onClick'");
        target.checkUploadImage = Utils.castView(view, R.id.check_upload_image, "field 'checkUploadImage'", RelativeLayout.class);
        checkUploadImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last clickable view with an activity field. The description passed in names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.rll_contact_customer_service, "field 'rllContactCustomerService' and method 'onClick'");
        target.rllContactCustomerService = Utils.castView(view, R.id.rll_contact_customer_service, "field 'rllContactCustomerService'", RelativeLayout.class);
        rllContactCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining plain fields.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
        target.tv_renew_date = Utils.findRequiredViewAsType(source, R.id.tv_renew_date, "field 'tv_renew_date'", TextView.class);
        target.tv_renew_timecounter = Utils.findRequiredViewAsType(source, R.id.tv_renew_timecounter, "field 'tv_renew_timecounter'", TextView.class);
        // Bound for the click only: the description names just the method, and the activity has no
        // field for this view, so guideMapView is the one reference unbind can use.
        view = Utils.findRequiredView(source, R.id.guide_map, "method 'onClick'");
        guideMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only like guideMap. The row's only reference is llAddressStillView.
        view = Utils.findRequiredView(source, R.id.ll_address_still, "method 'onClick'");
        llAddressStillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the activity's view fields and detaches every click listener. A second call throws,
     * since target is already null.
     */
    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind detectable.
        this.target = null;

        // Clears every field the constructor set on the activity, including clicked ones such as
        // tvTitle. guideMap and llAddressStill have no field here.
        target.rlToolbar = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.orderScroll = null;
        target.orderCarLogo = null;
        target.facebookTenantAvatar = null;
        target.tvTenantName = null;
        target.tv_StewardComName = null;
        target.tvCarNumber = null;
        target.tvCarBrands = null;
        target.tvCarInfos = null;
        target.tvOrderStatus = null;
        target.tvTenantPhoneNumber = null;
        target.tvOrderNumber = null;
        target.tvClickCopy = null;
        target.tvDriverName = null;
        target.tvCarLimitRange = null;
        target.enclosureRange = null;
        target.tvOrderTime = null;
        target.tvSelectTime = null;
        target.tvOrderPrice = null;
        target.traffic_query = null;
        target.btnRenew = null;
        target.btnCancel = null;
        target.btnCancelAfterPaid = null;
        target.btnConfirm = null;
        target.btnEvaluate = null;
        target.tvPhone = null;
        target.llBoom = null;
        target.llConfirm = null;
        target.tvActualTime = null;
        target.tvActualLeaseTime = null;
        target.tvActualTimeTotal = null;
        target.rlActualTime = null;
        target.rl_car_info = null;
        target.tv_take_hint = null;
        target.tv_still_hint = null;
        target.tvLeaseTime = null;
        target.tvDriverIdentityNo = null;
        target.tvTimeTotal = null;
        target.tv_still_car_address = null;
        target.tv_take_car_address = null;
        target.userType = null;
        target.rlPickupService = null;
        target.tvClaimedCount = null;
        target.tvOrderPriceShow = null;
        target.tvOrderFeeDetails = null;
        target.checkUploadImage = null;
        target.rllContactCustomerService = null;
        target.tvLeftText = null;
        target.tvCancelTime = null;
        target.tv_renew_date = null;
        target.tv_renew_timecounter = null;

        // Listeners are detached through the binding's own copies, since the activity fields are
        // already null. This ends each listener's hold on the activity through its view.
        rlPickupServiceView.setOnClickListener(null);
        rlPickupServiceView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnEvaluateView.setOnClickListener(null);
        btnEvaluateView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnCancelAfterPaidView.setOnClickListener(null);
        btnCancelAfterPaidView = null;
        tvClickCopyView.setOnClickListener(null);
        tvClickCopyView = null;
        // The two click-only views can be reached only through these copies.
        guideMapView.setOnClickListener(null);
        guideMapView = null;
        llAddressStillView.setOnClickListener(null);
        llAddressStillView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        btnRenewView.setOnClickListener(null);
        btnRenewView = null;
        enclosureRangeView.setOnClickListener(null);
        enclosureRangeView = null;
        rllContactCustomerServiceView.setOnClickListener(null);
        rllContactCustomerServiceView = null;
        tvOrderFeeDetailsView.setOnClickListener(null);
        tvOrderFeeDetailsView = null;
        checkUploadImageView.setOnClickListener(null);
        // After this, the binding holds no views and no activity, and cannot be reused.
        checkUploadImageView = null;
    }
}
