/*
 * Connects TenantFragment's fields to the views of its layout and sends every registered click to
 * the single handler target.onViewClicked. The constructor runs top to bottom: it looks up each
 * view under source, checks its type and stores it into the target when the fragment has a field
 * for it. A clickable view is also kept in a private field with a debouncing listener attached.
 * Some clickable ids have no field in the fragment and live only in this binding, and some
 * fragment fields hold views whose ids differ from the field names. unbind undoes this once,
 * target fields first and listeners after.
 */
package com.velneria.activity.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.velneria.view.ScrollTextView;
import com.velneria.view.banner.BannerView;
import com.youth.banner.Banner;
import com.zenmeno.instago.view.MarqueeText;

/**
 * Binds TenantFragment's views by id; every lookup is required, so a layout that lacks one of these ids fails here.
 */
public class TenantFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; the constructor sets it and unbind nulls it first, and a null here
     * is what makes a repeat unbind throw.
     */
    private TenantFragment target;

    /**
     * Every view given a click listener has one of these fields, whether or not the fragment also
     * has a field for it, and unbind walks all of them to clear the listeners.
     */
    private View viewImageRecruit;

    private View viewImageMsg;

    private View viewImageInvite;

    private View viewTvCityDrive;

    private View viewTvRent;

    private View viewTvDrive;

    private View viewTextCity;

    private View viewTextAddress;

    private View viewLlYvying;

    private View viewButtonSelectCar;

    private View viewTextAboutBitCoin;

    private View viewImgCloseHint;

    private View viewTextSafetyGuarantee;

    private View viewRlTimer;

    private View viewLlStartDate;

    private View viewLlEndDate;

    private View viewTv1;

    private View viewTv2;

    private View viewIvCharge;

    private View viewTv1Offsite;

    private View viewTv2Offsite;

    /**
     * From here on the saved views belong to ids that only take clicks. The fragment gets no field
     * for btn_drive, clChargeAndRefuel, iv_invite, qr_scan, text_address_offsite,
     * text_city_offsite, text_hot_cars, tv1_drive, tv_diver_order or tv_my_reservation, so these
     * fields are the binding's only way to reach them in unbind.
     */
    private View viewBtnDrive;

    private View viewClChargeAndRefuel;

    private View viewIvInvite;

    private View viewQrScan;

    private View viewTextAddressOffsite;

    private View viewTextCityOffsite;

    private View viewTextHotCars;

    private View viewTv1Drive;

    private View viewTvDiverOrder;

    private View viewTvMyReservation;

    /**
     * target is final because each anonymous listener below captures this parameter rather than
     * the field, which is why unbind must remove the listeners and not just null the field.
     */
    public TenantFragment_ViewBinding(final TenantFragment target, View source) {
        this.target = target;

        View view;
        // ll_notice is a field with no click; findRequiredViewAsType does the lookup and the type
        // check in one step and throws if the id is absent or the view is not a LinearLayout.
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        // The message string names both the field and the handler, and appears only in the
        // exception thrown when image_recruit is missing from the layout.
        view = Utils.findRequiredView(source, R.id.image_recruit, "field 'imageRecruit' and method 'onViewClicked'");
        target.imageRecruit = Utils.castView(view, R.id.image_recruit, "field 'imageRecruit'", ImageView.class);
        viewImageRecruit = view;
        // ButterKnife's debouncing listener ignores any click, on this or another debounced view,
        // that arrives before the reset posted by the previous click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes the clicked view to the same method, so the fragment has to
                // tell the many sources apart from v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_msg, "field 'imageMsg' and method 'onViewClicked'");
        target.imageMsg = Utils.castView(view, R.id.image_msg, "field 'imageMsg'", ImageView.class);
        viewImageMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_invite, "field 'imageInvite' and method 'onViewClicked'");
        target.imageInvite = Utils.castView(view, R.id.image_invite, "field 'imageInvite'", ImageView.class);
        viewImageInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // banner_drive and rv_drive are only stored, and this class sets no listener on them.
        target.banner_drive = Utils.findRequiredViewAsType(source, R.id.banner_drive, "field 'banner_drive'", Banner.class);
        target.rv_drive = Utils.findRequiredViewAsType(source, R.id.rv_drive, "field 'rv_drive'", RecyclerView.class);
        // tv_city_drive, tv_rent and tv_drive are both fields and click sources, so each is stored
        // into the target and also kept in a saved field.
        view = Utils.findRequiredView(source, R.id.tv_city_drive, "field 'tv_city_drive' and method 'onViewClicked'");
        target.tv_city_drive = Utils.castView(view, R.id.tv_city_drive, "field 'tv_city_drive'", TextView.class);
        viewTvCityDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rent, "field 'tv_rent' and method 'onViewClicked'");
        target.tv_rent = Utils.castView(view, R.id.tv_rent, "field 'tv_rent'", TextView.class);
        viewTvRent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drive, "field 'tv_drive' and method 'onViewClicked'");
        target.tv_drive = Utils.castView(view, R.id.tv_drive, "field 'tv_drive'", TextView.class);
        viewTvDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These containers are fields only, and each must be the declared layout class, so
        // swapping one for another container type in the XML makes binding throw at this line.
        target.ll_rent = Utils.findRequiredViewAsType(source, R.id.ll_rent, "field 'll_rent'", LinearLayout.class);
        target.ll_drive = Utils.findRequiredViewAsType(source, R.id.ll_drive, "field 'll_drive'", LinearLayout.class);
        target.rl_rent_content = Utils.findRequiredViewAsType(source, R.id.rl_rent_content, "field 'rl_rent_content'", RelativeLayout.class);
        target.ll_drive_content = Utils.findRequiredViewAsType(source, R.id.ll_drive_content, "field 'll_drive_content'", LinearLayout.class);
        target.ll_diver_tab = Utils.findRequiredViewAsType(source, R.id.ll_diver_tab, "field 'll_diver_tab'", LinearLayout.class);
        // The field bannerView holds the view whose id is banner, typed as BannerView, which is a
        // different class from the Banner bound as banner_drive.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", BannerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // nested_scroll must be a ScrollView or a subclass, since castView accepts subclasses.
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", ScrollView.class);
        // The class passed here, LinearLayout, is what the XML must declare for rl_renant_date.
        target.rlRenantDate = Utils.findRequiredViewAsType(source, R.id.rl_renant_date, "field 'rlRenantDate'", LinearLayout.class);
        // The four date and time text views are fields only and take no click here, while
        // ll_start_date and ll_end_date further down do.
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // text_city and text_address are stored and clickable; they are different ids from
        // text_city_offsite and text_address_offsite.
        view = Utils.findRequiredView(source, R.id.text_city, "field 'textCity' and method 'onViewClicked'");
        target.textCity = Utils.castView(view, R.id.text_city, "field 'textCity'", TextView.class);
        viewTextCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_address, "field 'textAddress' and method 'onViewClicked'");
        target.textAddress = Utils.castView(view, R.id.text_address, "field 'textAddress'", TextView.class);
        viewTextAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUseCarLength = Utils.findRequiredViewAsType(source, R.id.tv_use_car_length, "field 'tvUseCarLength'", TextView.class);
        // The field tvYvYing holds the view with id ll_yvying and must be a LinearLayout; its
        // saved copy, viewLlYvying, is named after the id.
        view = Utils.findRequiredView(source, R.id.ll_yvying, "field 'tvYvYing' and method 'onViewClicked'");
        target.tvYvYing = Utils.castView(view, R.id.ll_yvying, "field 'tvYvYing'", LinearLayout.class);
        viewLlYvying = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_select_car, "field 'buttonSelectCar' and method 'onViewClicked'");
        target.buttonSelectCar = Utils.castView(view, R.id.button_select_car, "field 'buttonSelectCar'", Button.class);
        viewButtonSelectCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // text_about_bit_coin, img_close_hint and text_safety_guarantee follow the same
        // stored-and-clickable pattern, each with its own saved copy for unbind.
        view = Utils.findRequiredView(source, R.id.text_about_bit_coin, "field 'textAboutBitCoin' and method 'onViewClicked'");
        target.textAboutBitCoin = Utils.castView(view, R.id.text_about_bit_coin, "field 'textAboutBitCoin'", TextView.class);
        viewTextAboutBitCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close_hint, "field 'imgCloseHint' and method 'onViewClicked'");
        target.imgCloseHint = Utils.castView(view, R.id.img_close_hint, "field 'imgCloseHint'", ImageView.class);
        viewImgCloseHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // img_toOpen and tv_location_hit are only stored; the id img_toOpen keeps its mixed case,
        // and R ids must match the XML spelling exactly.
        target.imgToOpen = Utils.findRequiredViewAsType(source, R.id.img_toOpen, "field 'imgToOpen'", ImageView.class);
        target.tvLocationHit = Utils.findRequiredViewAsType(source, R.id.tv_location_hit, "field 'tvLocationHit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_safety_guarantee, "field 'textSafetyGuarantee' and method 'onViewClicked'");
        target.textSafetyGuarantee = Utils.castView(view, R.id.text_safety_guarantee, "field 'textSafetyGuarantee'", TextView.class);
        viewTextSafetyGuarantee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_timer, ll_start_date and ll_end_date are each registered separately, so each reaches
        // onViewClicked as its own view.
        view = Utils.findRequiredView(source, R.id.rl_timer, "field 'rlTimer' and method 'onViewClicked'");
        target.rlTimer = Utils.castView(view, R.id.rl_timer, "field 'rlTimer'", LinearLayout.class);
        viewRlTimer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onViewClicked'");
        target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
        viewLlStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onViewClicked'");
        target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
        viewLlEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv1 and tv2 are bound as TextViews and are separate from tv1_offsite, tv2_offsite and
        // tv1_drive, which are registered later.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        viewTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        viewTv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cb_isSendDoor is a CheckBox field with no listener set here, so this class reports no
        // changes to its checked state.
        target.cbIsSendDoor = Utils.findRequiredViewAsType(source, R.id.cb_isSendDoor, "field 'cbIsSendDoor'", CheckBox.class);
        // ll_location_hit and ll_address are checked against different classes, LinearLayout and
        // RelativeLayout, and each must match its XML tag.
        target.llLocationHit = Utils.findRequiredViewAsType(source, R.id.ll_location_hit, "field 'llLocationHit'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", RelativeLayout.class);
        // ivCharge and clChargeAndRefuel further down are separate click sources with different
        // ids.
        view = Utils.findRequiredView(source, R.id.ivCharge, "field 'ivCharge' and method 'onViewClicked'");
        target.ivCharge = Utils.castView(view, R.id.ivCharge, "field 'ivCharge'", ImageView.class);
        viewIvCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cb_offsite, ll_address_offsite and v_address_offsite are stored without listeners;
        // v_address_offsite is checked only against View, so any widget type passes.
        target.cb_offsite = Utils.findRequiredViewAsType(source, R.id.cb_offsite, "field 'cb_offsite'", CheckBox.class);
        target.ll_address_offsite = Utils.findRequiredViewAsType(source, R.id.ll_address_offsite, "field 'll_address_offsite'", RelativeLayout.class);
        target.v_address_offsite = Utils.findRequiredViewAsType(source, R.id.v_address_offsite, "field 'v_address_offsite'", View.class);
        // The field text_city_offsite holds the view with id tv1_offsite, and its saved copy is
        // viewTv1Offsite; the view whose id is text_city_offsite is a separate one, registered
        // near the end for clicks only.
        view = Utils.findRequiredView(source, R.id.tv1_offsite, "field 'text_city_offsite' and method 'onViewClicked'");
        target.text_city_offsite = Utils.castView(view, R.id.tv1_offsite, "field 'text_city_offsite'", TextView.class);
        viewTv1Offsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // In the same way the field text_address_offsite holds tv2_offsite, while the id
        // text_address_offsite is bound later for clicks only.
        view = Utils.findRequiredView(source, R.id.tv2_offsite, "field 'text_address_offsite' and method 'onViewClicked'");
        target.text_address_offsite = Utils.castView(view, R.id.tv2_offsite, "field 'text_address_offsite'", TextView.class);
        viewTv2Offsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // stextview is a ScrollTextView and tvMar a MarqueeText, so the XML must declare those
        // classes or subclasses of them.
        target.stextview = Utils.findRequiredViewAsType(source, R.id.stextview, "field 'stextview'", ScrollTextView.class);
        target.vline = Utils.findRequiredViewAsType(source, R.id.vline, "field 'vline'", View.class);
        // The field tvMsgCount holds the view with id tv_number_a.
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_number_a, "field 'tvMsgCount'", TextView.class);
        // iv_qr_scan is stored without a listener; the clickable one is qr_scan, registered below
        // without a field.
        target.ivQrScan = Utils.findRequiredViewAsType(source, R.id.iv_qr_scan, "field 'ivQrScan'", ImageView.class);
        target.tvMar = Utils.findRequiredViewAsType(source, R.id.tv_mar, "field 'tvMar'", MarqueeText.class);
        target.tvCouponsHint = Utils.findRequiredViewAsType(source, R.id.tvCouponsHint, "field 'tvCouponsHint'", TextView.class);
        // btn_drive has no field in the fragment, so castView is not called and only
        // findRequiredView's presence check applies, with no type check.
        view = Utils.findRequiredView(source, R.id.btn_drive, "method 'onViewClicked'");
        viewBtnDrive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // clChargeAndRefuel is checked only for presence, so it may be any View type in the
        // layout.
        view = Utils.findRequiredView(source, R.id.clChargeAndRefuel, "method 'onViewClicked'");
        viewClChargeAndRefuel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_invite is a click-only view, distinct from image_invite, which is both a field and a
        // click source.
        view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onViewClicked'");
        viewIvInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_scan, "method 'onViewClicked'");
        viewQrScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This text_address_offsite id is a different view from the target field of the same name,
        // which holds tv2_offsite.
        view = Utils.findRequiredView(source, R.id.text_address_offsite, "method 'onViewClicked'");
        viewTextAddressOffsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_city_offsite, "method 'onViewClicked'");
        viewTextCityOffsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // text_hot_cars, tv1_drive, tv_diver_order and tv_my_reservation are also click-only, and
        // this class gives the fragment no field for them.
        view = Utils.findRequiredView(source, R.id.text_hot_cars, "method 'onViewClicked'");
        viewTextHotCars = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv1_drive, "method 'onViewClicked'");
        viewTv1Drive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_diver_order, "method 'onViewClicked'");
        viewTvDiverOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last registration; once it runs, the constructor has set every saved view field, which
        // unbind relies on.
        view = Utils.findRequiredView(source, R.id.tv_my_reservation, "method 'onViewClicked'");
        viewTvMyReservation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the bindings once; a second call throws IllegalStateException because this.target
     * is read into a local and cleared before any field is touched.
     */
    @Override
    public void unbind() {
        TenantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes a second call fail fast, while the rest of this method
        // still works through the local copy.
        this.target = null;

        // After this the fragment's view fields are null, so fragment code that can run after
        // unbind has to check them.
        target.llNotice = null;
        target.imageRecruit = null;
        target.imageMsg = null;
        target.imageInvite = null;
        target.banner_drive = null;
        target.rv_drive = null;
        target.tv_city_drive = null;
        target.tv_rent = null;
        target.tv_drive = null;
        target.ll_rent = null;
        target.ll_drive = null;
        target.rl_rent_content = null;
        target.ll_drive_content = null;
        target.ll_diver_tab = null;
        target.bannerView = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.nestedScroll = null;
        target.rlRenantDate = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.textCity = null;
        target.textAddress = null;
        target.tvUseCarLength = null;
        target.tvYvYing = null;
        target.buttonSelectCar = null;
        target.textAboutBitCoin = null;
        target.imgCloseHint = null;
        target.imgToOpen = null;
        target.tvLocationHit = null;
        target.textSafetyGuarantee = null;
        target.rlTimer = null;
        target.llStartDate = null;
        target.llEndDate = null;
        target.tv1 = null;
        target.tv2 = null;
        target.cbIsSendDoor = null;
        target.llLocationHit = null;
        target.llAddress = null;
        target.ivCharge = null;
        target.cb_offsite = null;
        target.ll_address_offsite = null;
        target.v_address_offsite = null;
        target.text_city_offsite = null;
        target.text_address_offsite = null;
        target.stextview = null;
        target.vline = null;
        target.tvMsgCount = null;
        target.ivQrScan = null;
        target.tvMar = null;
        target.tvCouponsHint = null;

        // Each listener is removed before its saved view is forgotten, so the view no longer
        // reaches the fragment through the anonymous listener; no null checks are needed because
        // the constructor set every saved field.
        viewImageRecruit.setOnClickListener(null);
        viewImageRecruit = null;
        viewImageMsg.setOnClickListener(null);
        viewImageMsg = null;
        viewImageInvite.setOnClickListener(null);
        viewImageInvite = null;
        viewTvCityDrive.setOnClickListener(null);
        viewTvCityDrive = null;
        viewTvRent.setOnClickListener(null);
        viewTvRent = null;
        viewTvDrive.setOnClickListener(null);
        viewTvDrive = null;
        viewTextCity.setOnClickListener(null);
        viewTextCity = null;
        viewTextAddress.setOnClickListener(null);
        viewTextAddress = null;
        viewLlYvying.setOnClickListener(null);
        viewLlYvying = null;
        viewButtonSelectCar.setOnClickListener(null);
        viewButtonSelectCar = null;
        viewTextAboutBitCoin.setOnClickListener(null);
        viewTextAboutBitCoin = null;
        viewImgCloseHint.setOnClickListener(null);
        viewImgCloseHint = null;
        viewTextSafetyGuarantee.setOnClickListener(null);
        viewTextSafetyGuarantee = null;
        viewRlTimer.setOnClickListener(null);
        viewRlTimer = null;
        viewLlStartDate.setOnClickListener(null);
        viewLlStartDate = null;
        viewLlEndDate.setOnClickListener(null);
        viewLlEndDate = null;
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
        viewTv2.setOnClickListener(null);
        viewTv2 = null;
        viewIvCharge.setOnClickListener(null);
        viewIvCharge = null;
        viewTv1Offsite.setOnClickListener(null);
        viewTv1Offsite = null;
        viewTv2Offsite.setOnClickListener(null);
        viewTv2Offsite = null;
        // The click-only views are released the same way as the others, but they had no target
        // field to null above.
        viewBtnDrive.setOnClickListener(null);
        viewBtnDrive = null;
        viewClChargeAndRefuel.setOnClickListener(null);
        viewClChargeAndRefuel = null;
        viewIvInvite.setOnClickListener(null);
        viewIvInvite = null;
        viewQrScan.setOnClickListener(null);
        viewQrScan = null;
        viewTextAddressOffsite.setOnClickListener(null);
        viewTextAddressOffsite = null;
        viewTextCityOffsite.setOnClickListener(null);
        viewTextCityOffsite = null;
        viewTextHotCars.setOnClickListener(null);
        viewTextHotCars = null;
        viewTv1Drive.setOnClickListener(null);
        viewTv1Drive = null;
        viewTvDiverOrder.setOnClickListener(null);
        viewTvDiverOrder = null;
        viewTvMyReservation.setOnClickListener(null);
        viewTvMyReservation = null;
    }
}
