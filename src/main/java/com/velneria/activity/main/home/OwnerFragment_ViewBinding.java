/*
 * Binds the views of the fragment's layout onto fields of an OwnerFragment, and routes taps on
 * twelve of them to the fragment's onViewClicked(View). That handler receives the tapped view, so
 * it can tell them apart by id. The constructor looks up each view under the given source root,
 * casts it to its field's type and stores it in the target. For each clickable view it also keeps
 * the view in a private field so unbind can later detach the listener. unbind may be called only
 * once, and afterwards the fragment's view fields are null again.
 */
package com.velneria.activity.main.home;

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

public class OwnerFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets this to null, and that null also marks the bindings as
     * already cleared.
     */
    private OwnerFragment target;
    /**
     * Each of these private fields holds one clickable view found in the constructor. They are
     * kept only so unbind can remove the click listener, because unbind nulls the fragment's own
     * copies of these views first.
     */
    private View imgBannerView;
    private View tvAllView;
    private View rlCarinfoView;
    private View bnUploadView;
    private View ivAd1View;
    private View ivAd2View;
    private View ivAd3View;
    private View tvAboutourView;
    private View tvSafetyView;
    private View tvAboutBitCoinView;
    private View imageMsgView;
    private View ivTipSwitchView;

    /**
     * source must be the root of the fragment's inflated layout. Every lookup is required, so if
     * any id is missing under source, or a view is not of the expected class, Butter Knife throws
     * partway through and the fragment is left partly bound.
     */
    public OwnerFragment_ViewBinding(final OwnerFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler; Butter Knife uses it only
        // in the exception message when the lookup or cast fails.
        view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onViewClicked'");
        target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        imgBannerView = view;
        // Butter Knife's debouncing listener drops a click that arrives before the main thread has
        // finished handling the previous one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through, so one handler serves all twelve clickable
                // views. target is a final parameter so this anonymous listener can capture it.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are looked up and cast in one step, with no listener and no private
        // copy, so unbind only has to null the fragment field.
        target.ivCarImageSmall = Utils.findRequiredViewAsType(source, R.id.iv_car_image_small, "field 'ivCarImageSmall'", ImageView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_carBrand, "field 'tvCarBrand'", TextView.class);
        target.tvDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_dayPrice, "field 'tvDayPrice'", TextView.class);
        target.tvHolidayPrice = Utils.findRequiredViewAsType(source, R.id.tv_holidayPrice, "field 'tvHolidayPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_carinfo, "field 'rlCarinfo' and method 'onViewClicked'");
        target.rlCarinfo = Utils.castView(view, R.id.rl_carinfo, "field 'rlCarinfo'", RelativeLayout.class);
        rlCarinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bn_upload, "field 'bnUpload' and method 'onViewClicked'");
        target.bnUpload = Utils.castView(view, R.id.bn_upload, "field 'bnUpload'", Button.class);
        bnUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad1, "field 'ivAd1' and method 'onViewClicked'");
        target.ivAd1 = Utils.castView(view, R.id.iv_ad1, "field 'ivAd1'", ImageView.class);
        ivAd1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad2, "field 'ivAd2' and method 'onViewClicked'");
        target.ivAd2 = Utils.castView(view, R.id.iv_ad2, "field 'ivAd2'", ImageView.class);
        ivAd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad3, "field 'ivAd3' and method 'onViewClicked'");
        target.ivAd3 = Utils.castView(view, R.id.iv_ad3, "field 'ivAd3'", ImageView.class);
        ivAd3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llAd23 is bound without a click handler, unlike the three ad images around it.
        target.llAd23 = Utils.findRequiredViewAsType(source, R.id.ll_ad23, "field 'llAd23'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_aboutour, "field 'tvAboutour' and method 'onViewClicked'");
        target.tvAboutour = Utils.castView(view, R.id.tv_aboutour, "field 'tvAboutour'", TextView.class);
        tvAboutourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safety, "field 'tvSafety' and method 'onViewClicked'");
        target.tvSafety = Utils.castView(view, R.id.tv_safety, "field 'tvSafety'", TextView.class);
        tvSafetyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_bit_coin, "field 'tvAboutBitCoin' and method 'onViewClicked'");
        target.tvAboutBitCoin = Utils.castView(view, R.id.tv_about_bit_coin, "field 'tvAboutBitCoin'", TextView.class);
        tvAboutBitCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The view at this id must be a ScrollView or a subclass, or the type check throws.
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", ScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.image_msg, "field 'imageMsg' and method 'onViewClicked'");
        target.imageMsg = Utils.castView(view, R.id.image_msg, "field 'imageMsg'", ImageView.class);
        imageMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tipSwitch, "field 'ivTipSwitch' and method 'onViewClicked'");
        target.ivTipSwitch = Utils.castView(view, R.id.iv_tipSwitch, "field 'ivTipSwitch'", ImageView.class);
        ivTipSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTipCommendPrice = Utils.findRequiredViewAsType(source, R.id.tv_tip_commendPrice, "field 'tvTipCommendPrice'", TextView.class);
        target.rlRentPrice = Utils.findRequiredViewAsType(source, R.id.rl_rentPrice, "field 'rlRentPrice'", RelativeLayout.class);
        target.imgCarStatus = Utils.findRequiredViewAsType(source, R.id.img_car_status, "field 'imgCarStatus'", ImageView.class);
        target.tv102 = Utils.findRequiredViewAsType(source, R.id.tv102, "field 'tv102'", TextView.class);
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_new_msg_count, "field 'tvMsgCount'", TextView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        // vline is bound as a plain View, so no cast is made and any view type at this id is
        // accepted.
        target.vline = Utils.findRequiredView(source, R.id.vline, "field 'vline'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared so the fragment can still be
        // reached below. A second call finds null and throws, so unbind must run only once per
        // binding.
        OwnerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the fragment no longer references views from this layout,
        // and any later use of them fails fast with a NullPointerException.
        target.imgBanner = null;
        target.tvAll = null;
        target.ivCarImageSmall = null;
        target.tvCarNumber = null;
        target.tvCarBrand = null;
        target.tvDayPrice = null;
        target.tvHolidayPrice = null;
        target.rlCarinfo = null;
        target.bnUpload = null;
        target.ivAd1 = null;
        target.ivAd2 = null;
        target.ivAd3 = null;
        target.llAd23 = null;
        target.tvAboutour = null;
        target.tvSafety = null;
        target.tvAboutBitCoin = null;
        target.nestedScroll = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.imageMsg = null;
        target.ivTipSwitch = null;
        target.tvTipCommendPrice = null;
        target.rlRentPrice = null;
        target.imgCarStatus = null;
        target.tv102 = null;
        target.tvMsgCount = null;
        target.ivDefault = null;
        target.vline = null;

        // Each removal drops an anonymous listener that captured the fragment, so these views can
        // no longer call back into it after unbind.
        imgBannerView.setOnClickListener(null);
        imgBannerView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        rlCarinfoView.setOnClickListener(null);
        rlCarinfoView = null;
        bnUploadView.setOnClickListener(null);
        bnUploadView = null;
        ivAd1View.setOnClickListener(null);
        ivAd1View = null;
        ivAd2View.setOnClickListener(null);
        ivAd2View = null;
        ivAd3View.setOnClickListener(null);
        ivAd3View = null;
        tvAboutourView.setOnClickListener(null);
        tvAboutourView = null;
        tvSafetyView.setOnClickListener(null);
        tvSafetyView = null;
        tvAboutBitCoinView.setOnClickListener(null);
        tvAboutBitCoinView = null;
        imageMsgView.setOnClickListener(null);
        imageMsgView = null;
        ivTipSwitchView.setOnClickListener(null);
        ivTipSwitchView = null;
    }
}
