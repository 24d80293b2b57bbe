/*
 * Binds the booking screen's views into BookVehicleActivity fields by looking each one up by
 * resource id under a root view, and wires eleven of them so that a click calls the activity's
 * single onClick(View). The constructor must run after the activity's layout is in place, because
 * every lookup is required and throws an exception naming the field when the view is missing or
 * has the wrong class. Clickable views are also kept in this object's own fields, so unbind can
 * clear the activity's fields and detach every listener, and unbind may run only once per binding.
 */
package com.zenmeno.instago.rentCar;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Exposed as an Unbinder, so the owner can release every bound view through one unbind call
 * without knowing the field list.
 */
public class BookVehicleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private BookVehicleActivity target;

    /**
     * Each of these fields keeps one clickable view after binding so unbind can remove its
     * listener; views bound without a click handler are not kept, because only their activity
     * field needs clearing.
     */
    private View view7f0902bf;
    private View view7f09036e;
    private View view7f090129;
    private View view7f090379;
    private View view7f090504;
    private View view7f090478;
    private View view7f09048c;
    private View view7f0904bb;
    private View view7f0904d3;
    private View view7f090432;
    private View view7f090365;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found; called before setContentView, there is nothing to find and the first required
     * lookup throws.
     */
    public BookVehicleActivity_ViewBinding(BookVehicleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the binding also works when the views live under another view;
     * every lookup below searches only inside source.
     */
    public BookVehicleActivity_ViewBinding(final BookVehicleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string goes into that
        // exception message, so it names both the field and the click method that depend on the
        // view.
        view = Utils.findRequiredView(source, R.id.iv_car_image, "field 'ivCarImage' and method 'onClick'");
        // castView checks the view against ImageView and throws with the field description if the
        // layout holds another class, so changing a widget type in the layout means changing the
        // field type in the activity too.
        target.ivCarImage = Utils.castView(view, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
        view7f0902bf = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once; all eleven listeners here forward to the same target.onClick,
        // which must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one step and not remembered here,
        // since unbind only has to null the activity field for them.
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvBoxModel = Utils.findRequiredViewAsType(source, R.id.tv_box_model, "field 'tvBoxModel'", TextView.class);
        target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
        target.tvTakeCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_car_address, "field 'tvTakeCarAddress'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        target.tvCarSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_seat_number, "field 'tvCarSeatNumber'", TextView.class);
        // The view is stored before its listener is set, the same order as for the image above, so
        // unbind can always reach the view that holds the listener.
        view = Utils.findRequiredView(source, R.id.btn_book_car_save, "field 'btnBookCarSave' and method 'onClick'");
        target.btnBookCarSave = Utils.castView(view, R.id.btn_book_car_save, "field 'btnBookCarSave'", Button.class);
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPowerType = Utils.findRequiredViewAsType(source, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        target.tvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tvLeaseTime'", TextView.class);
        target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'tvCarLocation'", TextView.class);
        target.tvTakeCarAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_take_car_address_title, "field 'tvTakeCarAddressTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_car_address, "field 'llyCarAddress' and method 'onClick'");
        // The address row is a RelativeLayout, as is the rent-time row further down, while the
        // other clickable rows are LinearLayouts; the activity fields must declare these same
        // classes for the casts to pass.
        target.llyCarAddress = Utils.castView(view, R.id.lly_car_address, "field 'llyCarAddress'", RelativeLayout.class);
        view7f090129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.enclosure_range, "field 'enclosureRange' and method 'onClick'");
        target.enclosureRange = Utils.castView(view, R.id.enclosure_range, "field 'enclosureRange'", TextView.class);
        view7f090379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view7f090504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAutomaticOrder = Utils.findRequiredViewAsType(source, R.id.tv_automatic_order, "field 'tvAutomaticOrder'", TextView.class);
        target.tvCarControl = Utils.findRequiredViewAsType(source, R.id.tv_car_control, "field 'tvCarControl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onClick'");
        target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view7f090478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCarTips = Utils.findRequiredViewAsType(source, R.id.ll_car_tips, "field 'llCarTips'", LinearLayout.class);
        target.tvCarProducingYear = Utils.findRequiredViewAsType(source, R.id.tv_car_producing_year, "field 'tvCarProducingYear'", TextView.class);
        target.llyMileageIntervalProducingYear = Utils.findRequiredViewAsType(source, R.id.lly_mileageInterval_producing_year, "field 'llyMileageIntervalProducingYear'", LinearLayout.class);
        target.tvPlatformGuaranteeFee = Utils.findRequiredViewAsType(source, R.id.tv_platform_guarantee_fee, "field 'tvPlatformGuaranteeFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_platform_guarantee_fee, "field 'llyPlatformGuaranteeFee' and method 'onClick'");
        target.llyPlatformGuaranteeFee = Utils.castView(view, R.id.lly_platform_guarantee_fee, "field 'llyPlatformGuaranteeFee'", LinearLayout.class);
        view7f09048c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRentTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_rent_time_date, "field 'tvRentTimeDate'", TextView.class);
        target.tvRentTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_rent_time_total, "field 'tvRentTimeTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_rent_time, "field 'llyRentTime' and method 'onClick'");
        target.llyRentTime = Utils.castView(view, R.id.lly_rent_time, "field 'llyRentTime'", RelativeLayout.class);
        view7f0904bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the pager and its CircleIndicator are bound here; the indicator is not attached to
        // the pager in this class.
        target.vehiclePicturePages = Utils.findRequiredViewAsType(source, R.id.vehicle_picture_pages, "field 'vehiclePicturePages'", ViewPager.class);
        target.ciSplash = Utils.findRequiredViewAsType(source, R.id.ci_splash, "field 'ciSplash'", CircleIndicator.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f0904d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOwenerType = Utils.findRequiredViewAsType(source, R.id.tv_owener_type, "field 'tvOwenerType'", TextView.class);
        target.facebookTenantAvatar = Utils.findRequiredViewAsType(source, R.id.facebook_tenant_avatar, "field 'facebookTenantAvatar'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTenantPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_tenant_phone_number, "field 'tvTenantPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        // tvPhone is cast to ImageView, not TextView, so the activity field must be declared as
        // ImageView.
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", ImageView.class);
        view7f090432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view7f090365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Field name and id differ here: tvTipPickup is read from R.id.tv_pickup and tvColor from
        // R.id.tv_car_color, so searching the layout for the field name finds nothing.
        target.tvTipPickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tvTipPickup'", TextView.class);
        // Only the RecyclerView itself is bound; no adapter or layout manager is set in this
        // class.
        target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rv_prices, "field 'rvPrices'", RecyclerView.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvColor'", TextView.class);
    }

    @Override
    public void unbind() {
        BookVehicleActivity target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so the check above trips on any later call even if a
        // step below throws.
        this.target = null;

        // Nulling the activity's view fields lets the old view tree be collected while the
        // activity object lives on, and makes later use of a stale field fail with a
        // NullPointerException.
        target.ivCarImage = null;
        target.tvCarName = null;
        target.tvBoxModel = null;
        target.tvOilType = null;
        target.tvTakeCarAddress = null;
        target.tvCarNumber = null;
        target.tvCarSeatNumber = null;
        target.btnBookCarSave = null;
        target.tvPowerType = null;
        target.tvSelectTime = null;
        target.tvLeaseTime = null;
        target.tvCarLocation = null;
        target.tvTakeCarAddressTitle = null;
        target.llyCarAddress = null;
        target.enclosureRange = null;
        target.llBack = null;
        target.tvAutomaticOrder = null;
        target.tvCarControl = null;
        target.tvTips = null;
        target.llCarTips = null;
        target.tvCarProducingYear = null;
        target.llyMileageIntervalProducingYear = null;
        target.tvPlatformGuaranteeFee = null;
        target.llyPlatformGuaranteeFee = null;
        target.tvRentTimeDate = null;
        target.tvRentTimeTotal = null;
        target.llyRentTime = null;
        target.vehiclePicturePages = null;
        target.ciSplash = null;
        target.tvShare = null;
        target.tvOwenerType = null;
        target.facebookTenantAvatar = null;
        target.tvName = null;
        target.tvTenantPhoneNumber = null;
        target.tvPhone = null;
        target.tvCollect = null;
        target.tvTipPickup = null;
        target.rvPrices = null;
        target.tvColor = null;

        // Each anonymous listener captured the final target, so leaving it on the view would keep
        // the activity reachable from that view; removing it breaks the link before the field is
        // dropped.
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
        view7f090129.setOnClickListener(null);
        view7f090129 = null;
        view7f090379.setOnClickListener(null);
        view7f090379 = null;
        view7f090504.setOnClickListener(null);
        view7f090504 = null;
        view7f090478.setOnClickListener(null);
        view7f090478 = null;
        view7f09048c.setOnClickListener(null);
        view7f09048c = null;
        view7f0904bb.setOnClickListener(null);
        view7f0904bb = null;
        view7f0904d3.setOnClickListener(null);
        view7f0904d3 = null;
        view7f090432.setOnClickListener(null);
        view7f090432 = null;
        view7f090365.setOnClickListener(null);
        view7f090365 = null;
    }
}
