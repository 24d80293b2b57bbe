/*
 * Binds views from a PickupDetailActivity layout into the activity's fields and sends clicks on
 * seven of them to the activity's onClick method, then undoes this in unbind. The constructor
 * looks up each id under a root view with ButterKnife's Utils, checks the view's type, and assigns
 * it to the target. The clickable views are also stored in this object's own fields so unbind can
 * detach their listeners later. unbind works once: it clears the target's fields, then the
 * listeners, and a second call throws.
 */
package com.zenmeno.instago.order.pickupService;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class PickupDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private PickupDetailActivity target;

    /**
     * These seven fields keep the clickable views here rather than reading them back from the
     * target. unbind nulls the target's fields before it clears the listeners, so only these
     * references are left by then.
     */
    private View view2131297303;
    private View view2131296380;
    private View view2131296378;
    private View view2131296389;
    private View view2131296379;
    private View view2131296377;
    private View view2131296388;

    public PickupDetailActivity_ViewBinding(PickupDetailActivity target) {
        // Uses the window's decor view as the search root. The activity's content must already be
        // set, otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public PickupDetailActivity_ViewBinding(final PickupDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and uses the description
        // string in that error. castView then checks that the view really is a LinearLayout before
        // it is assigned.
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onClick'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        view2131297303 = view;
        // The debouncing listener ignores a click that arrives while a previous debounced click is
        // still pending, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same target.onClick, so the activity must tell the
                // views apart by the id of the clicked view.
                target.onClick(v);
            }
        });
        // Views that need no listener are looked up and type-checked in one call and are not kept
        // in this object.
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.tvAddressSong = Utils.findRequiredViewAsType(source, R.id.tv_address_song, "field 'tvAddressSong'", TextView.class);
        target.tvTimeSong = Utils.findRequiredViewAsType(source, R.id.tv_time_song, "field 'tvTimeSong'", TextView.class);
        // The field name says steward but the id is tv_person_song. The layout must contain the
        // id; the field name is only used in error text.
        target.tvStewardSong = Utils.findRequiredViewAsType(source, R.id.tv_person_song, "field 'tvStewardSong'", TextView.class);
        target.tvPriceSong = Utils.findRequiredViewAsType(source, R.id.tv_price_song, "field 'tvPriceSong'", TextView.class);
        // The three buttons of the song group follow the same pattern: look up, cast, keep a
        // reference here, attach a listener.
        view = Utils.findRequiredView(source, R.id.bn_photo_song, "field 'bnPhotoSong' and method 'onClick'");
        target.bnPhotoSong = Utils.castView(view, R.id.bn_photo_song, "field 'bnPhotoSong'", Button.class);
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_phone_song, "field 'bnPhoneSong' and method 'onClick'");
        target.bnPhoneSong = Utils.castView(view, R.id.bn_phone_song, "field 'bnPhoneSong'", Button.class);
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_third_song, "field 'bnThirdSong' and method 'onClick'");
        target.bnThirdSong = Utils.castView(view, R.id.bn_third_song, "field 'bnThirdSong'", Button.class);
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSong = Utils.findRequiredViewAsType(source, R.id.ll_song, "field 'llSong'", LinearLayout.class);
        // From here the huan group repeats the song group field for field, with ids ending in
        // _huan instead of _song.
        target.tvAddressHuan = Utils.findRequiredViewAsType(source, R.id.tv_address_huan, "field 'tvAddressHuan'", TextView.class);
        target.tvTimeHuan = Utils.findRequiredViewAsType(source, R.id.tv_time_huan, "field 'tvTimeHuan'", TextView.class);
        target.tvStewardHuan = Utils.findRequiredViewAsType(source, R.id.tv_person_huan, "field 'tvStewardHuan'", TextView.class);
        target.tvPriceHuan = Utils.findRequiredViewAsType(source, R.id.tv_price_huan, "field 'tvPriceHuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bn_photo_huan, "field 'bnPhotoHuan' and method 'onClick'");
        target.bnPhotoHuan = Utils.castView(view, R.id.bn_photo_huan, "field 'bnPhotoHuan'", Button.class);
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_phone_huan, "field 'bnPhoneHuan' and method 'onClick'");
        target.bnPhoneHuan = Utils.castView(view, R.id.bn_phone_huan, "field 'bnPhoneHuan'", Button.class);
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_third_huan, "field 'bnThirdHuan' and method 'onClick'");
        target.bnThirdHuan = Utils.castView(view, R.id.bn_third_huan, "field 'bnThirdHuan'", Button.class);
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llHuan = Utils.findRequiredViewAsType(source, R.id.ll_huan, "field 'llHuan'", LinearLayout.class);
        target.llButtonsSong = Utils.findRequiredViewAsType(source, R.id.ll_buttons_song, "field 'llButtonsSong'", LinearLayout.class);
        target.llButtonsHuan = Utils.findRequiredViewAsType(source, R.id.ll_buttons_huan, "field 'llButtonsHuan'", LinearLayout.class);
        // The refresh layout is found under the short id srl.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llPersonSong = Utils.findRequiredViewAsType(source, R.id.ll_person_song, "field 'llPersonSong'", LinearLayout.class);
        target.llPersonHuan = Utils.findRequiredViewAsType(source, R.id.ll_person_huan, "field 'llPersonHuan'", LinearLayout.class);
        // The last six lookups bind a driver text, a container and a status text for each of the
        // song and huan groups.
        target.tvThirdSongDriver = Utils.findRequiredViewAsType(source, R.id.tv_third_song_driver, "field 'tvThirdSongDriver'", TextView.class);
        target.tvThirdHuanDriver = Utils.findRequiredViewAsType(source, R.id.tv_third_huan_driver, "field 'tvThirdHuanDriver'", TextView.class);
        target.llThirdSongDriver = Utils.findRequiredViewAsType(source, R.id.ll_third_song_driver, "field 'llThirdSongDriver'", LinearLayout.class);
        target.llThirdHuanDriver = Utils.findRequiredViewAsType(source, R.id.ll_third_huan_driver, "field 'llThirdHuanDriver'", LinearLayout.class);
        target.tvThirdSongStatus = Utils.findRequiredViewAsType(source, R.id.tv_third_song_status, "field 'tvThirdSongStatus'", TextView.class);
        target.tvThirdHuanStatus = Utils.findRequiredViewAsType(source, R.id.tv_third_huan_status, "field 'tvThirdHuanStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local variable and cleared before any other work, so a failure
        // part way through still leaves this binding marked as cleared.
        PickupDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are all null, so activity code that
        // reads them after unbind must allow for null.
        target.llImageBack = null;
        target.tip = null;
        target.tvAddressSong = null;
        target.tvTimeSong = null;
        target.tvStewardSong = null;
        target.tvPriceSong = null;
        target.bnPhotoSong = null;
        target.bnPhoneSong = null;
        target.bnThirdSong = null;
        target.llSong = null;
        target.tvAddressHuan = null;
        target.tvTimeHuan = null;
        target.tvStewardHuan = null;
        target.tvPriceHuan = null;
        target.bnPhotoHuan = null;
        target.bnPhoneHuan = null;
        target.bnThirdHuan = null;
        target.llHuan = null;
        target.llButtonsSong = null;
        target.llButtonsHuan = null;
        target.swipeRefreshLayout = null;
        target.llPersonSong = null;
        target.llPersonHuan = null;
        target.tvThirdSongDriver = null;
        target.tvThirdHuanDriver = null;
        target.llThirdSongDriver = null;
        target.llThirdHuanDriver = null;
        target.tvThirdSongStatus = null;
        target.tvThirdHuanStatus = null;

        // Each listener holds a reference to the activity. Clearing the listeners releases that
        // reference, and then the stored view is dropped too.
        view2131297303.setOnClickListener(null);
        view2131297303 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
    }
}
