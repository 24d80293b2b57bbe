/*
 * Binds the consummate car-info screen: the toolbar, a GGViewPager held as content, four text tabs
 * and four plain views are stored in the activity. Clicks on the back container and each of the
 * four tabs go to onViewClicked(View). All five listeners call that same method, so the handler
 * must branch on the view it receives. The constructor resolves every id up front and throws on
 * the first missing or wrongly typed view, leaving the fields assigned before it set. unbind nulls
 * all fourteen fields and detaches the five listeners, and a second call throws.
 */
package com.zenmeno.instago.carInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.velneria.view.GGViewPager;

public class NewConsummateCarInfoActivity_ViewBinding implements Unbinder {
    private NewConsummateCarInfoActivity target;

    /**
     * One reference per clickable view, in the order the constructor registers listeners, so
     * unbind can detach each one.
     */
    private View viewLlImageBack;
    private View viewBasicInfo;
    private View viewLicense;
    private View viewInsurance;
    private View viewCarImage;

    public NewConsummateCarInfoActivity_ViewBinding(NewConsummateCarInfoActivity target) {
        // Looks up views under the window's decor view, so the activity must have set its content
        // view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewConsummateCarInfoActivity_ViewBinding(final NewConsummateCarInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_image_back, "field 'llImageBack' and method 'onViewClicked'");
        target.llImageBack = Utils.castView(view, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
        this.viewLlImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // Typed lookup: the view with id content must be a GGViewPager, or this throws with the
        // field name.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", GGViewPager.class);
        // The tabs start here; each is stored on the activity and given a listener that passes the
        // tapped tab to the shared handler.
        view = Utils.findRequiredView(source, R.id.basic_info, "field 'basicInfo' and method 'onViewClicked'");
        target.basicInfo = Utils.castView(view, R.id.basic_info, "field 'basicInfo'", TextView.class);
        this.viewBasicInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.license, "field 'license' and method 'onViewClicked'");
        target.license = Utils.castView(view, R.id.license, "field 'license'", TextView.class);
        this.viewLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.insurance, "field 'insurance' and method 'onViewClicked'");
        target.insurance = Utils.castView(view, R.id.insurance, "field 'insurance'", TextView.class);
        this.viewInsurance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_image, "field 'carImage' and method 'onViewClicked'");
        target.carImage = Utils.castView(view, R.id.car_image, "field 'carImage'", TextView.class);
        this.viewCarImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as plain View with no cast, so any view class in the layout is accepted for these
        // four.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    }

    @Override
    public void unbind() {
        NewConsummateCarInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlToolbar = null;
        // Clearing the fields only drops the activity's references; the listeners still need
        // removing below.
        target.content = null;
        target.basicInfo = null;
        target.license = null;
        target.insurance = null;
        target.carImage = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;

        // The five listeners hold the activity through the captured final target, so detaching
        // them lets the activity be collected even if these views stay referenced.
        this.viewLlImageBack.setOnClickListener(null);
        this.viewLlImageBack = null;
        this.viewBasicInfo.setOnClickListener(null);
        this.viewBasicInfo = null;
        this.viewLicense.setOnClickListener(null);
        this.viewLicense = null;
        this.viewInsurance.setOnClickListener(null);
        this.viewInsurance = null;
        this.viewCarImage.setOnClickListener(null);
        this.viewCarImage = null;
    }
}
